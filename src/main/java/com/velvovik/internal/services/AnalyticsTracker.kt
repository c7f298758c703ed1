package com.velvovik.internal.services

import com.cleversolutions.ads.AdCallback
import com.velvovik.internal.impl.MediationCore

/**
 * A session of app-return ads: the manager that enabled them and the callback of the ads shown
 * on return. release skips the next return ad.
 */
class AnalyticsTracker(owner: MediationCore?, val callback: AdCallback) {
    var owner: MediationCore? = owner
        private set

    @Volatile
    var skipNext = false
        private set

    fun release() {
        skipNext = true
    }

    /** Whether an ad may show on this return; a skipped return clears the skip. */
    fun takeReturn(): Boolean {
        // A release skips exactly one return; the next return shows again if an owner is set.
        if (skipNext) {
            skipNext = false
            return false
        }
        return owner != null
    }
}
