package com.velvovik.internal

import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdsSettings
import com.cleversolutions.ads.MediationManager

/**
 * Small lookups shared by the mediation code: error texts by code, the storage flag of a banner
 * size, the load timeout and the cache key of a manager's config.
 */
object TimeoutConfig {

    /** Load timeout in milliseconds; the manual loading mode (5) waits longer, as a user asked for the ad. */
    private const val DEFAULT_TIMEOUT = 10_000
    private const val MANUAL_TIMEOUT = 15_000

    @JvmStatic
    fun errorOf(code: Int): String = AdError(code).message

    /**
     * Flag of a banner size in the stored flags. The ad-type flags take the low bits (1 banner,
     * 2 interstitial, 4 rewarded, 64 app open), so sizes start at 0x100.
     */
    @JvmStatic
    fun flagOf(size: AdSize): Int = when {
        // The first match wins: adaptive and inline are checked before the fixed sizes, and any
        // other size takes the standard banner flag.
        size.isAdaptive -> 0x800
        size.isInline -> 0x1000
        size == AdSize.LEADERBOARD -> 0x200
        size == AdSize.MEDIUM_RECTANGLE -> 0x400
        else -> 0x100
    }

    @JvmStatic
    fun getTimeout(settings: AdsSettings): Int =
        if (settings.loadingMode == 5) MANUAL_TIMEOUT else DEFAULT_TIMEOUT

    /**
     * Preference key of the manager's cached config, e.g. manager id "demo" gives
     * "cas_config_demo".
     */
    @JvmStatic
    fun keyFor(manager: MediationManager): String = "cas_config_" + manager.managerID

    /**
     * Same value as keyFor under a second name.
     */
    @JvmStatic
    fun getCacheKey(manager: MediationManager): String = keyFor(manager)
}
