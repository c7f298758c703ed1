package AppFlags

import app.config.BuildFlags

/**
 * Ads and billing switches of this (release) build.
 */
object AdsConfig {
    /** Whether the ad SDK is built at all. */
    const val isAdsEnabled = true

    /** Whether ads are loaded and shown. */
    const val enabled = isAdsEnabled

    /**
     * Callers pass `!testMode` as the SDK's test-ad and debug mode, so false builds the manager in
     * test-ad mode, where the SDK's own manager serves the ads; no ad network is in this build.
     */
    const val testMode = false

    /** Whether Google Play purchases (coins, subscription) are offered. */
    const val isGooglePurchasesEnabled = true

    /** Whether billing entry points are hidden. */
    const val isHidden = false

    /**
     * Follows BuildFlags.IS_RELEASE at compile time, so this flag cannot disagree with the build's
     * release switch.
     */
    const val isRelease = BuildFlags.IS_RELEASE
}
