// Stand-in for Vungle's config (see com/vungle/ads/VungleAds.kt): no placement is ever configured.
package com.vungle.ads.internal

object ConfigManager {
    class Placement(
        val isNative: Boolean, val isMREC: Boolean, val isBannerNonMREC: Boolean,
        val isInterstitial: Boolean, val isRewardedVideo: Boolean, val headerBidding: Boolean
    )

    @JvmStatic fun getPlacement(id: String): Placement? = null
}
