// Stand-in for the Chartboost SDK's ads (see com/chartboost/sdk/Chartboost.kt): nothing is ever
// cached, so cache() reports that no ad was found.
package com.chartboost.sdk.ads

import android.content.Context
import android.widget.FrameLayout
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent

interface Ad {
    val location: String
    fun cache()
    fun show()
    fun clearCache()
    fun isCached(): Boolean
}

/**
 * Answers every cache() with NO_AD_FOUND inside the call itself; the real SDK fetches an ad and
 * reports the outcome later.
 */
private fun noAd(callback: AdCallback) =
    callback.onAdLoaded(CacheEvent(null), CacheError(CacheError.Code.NO_AD_FOUND))

class Interstitial(override val location: String, private val callback: InterstitialCallback,
                   mediation: Mediation?) : Ad {
    override fun cache() = noAd(callback)
    override fun show() {}
    override fun clearCache() {}
    // Always false, since nothing is ever cached.
    override fun isCached() = false
}

class Rewarded(override val location: String, private val callback: RewardedCallback,
               mediation: Mediation?) : Ad {
    override fun cache() = noAd(callback)
    override fun show() {}
    override fun clearCache() {}
    override fun isCached() = false
}

class Banner(context: Context, override val location: String, size: BannerSize,
             private val callback: BannerCallback, mediation: Mediation?) : FrameLayout(context), Ad {
    enum class BannerSize { STANDARD, MEDIUM, LEADERBOARD }

    override fun cache() = noAd(callback)
    override fun show() {}
    override fun clearCache() {}
    override fun isCached() = false
    fun detach() {}
}
