// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import android.location.Location

/** User targeting, read when building bid requests. */
class TargetingOptions {
    var gender: Int = GENDER_UNKNOWN
    var age: Int = 0
    var location: Location? = null
    var keywords: Set<String>? = null
    var contentUrl: String? = null

    companion object {
        const val GENDER_UNKNOWN = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}
