// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** Ad formats; toFlag() gives the bit used in the enabled-types masks (1 banner, 2 interstitial, 4 rewarded). */
enum class AdType {
    Banner, Interstitial, Rewarded, Native, AppOpen, None;

    fun toFlag(): Int = if (this == None) 0 else 1 shl ordinal
}
