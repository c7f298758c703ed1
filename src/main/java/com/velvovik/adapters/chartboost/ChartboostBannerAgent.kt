/*
 * Connects a Chartboost Banner to the mediation banner agent. requestAd builds a Banner sized from
 * sizeId with this object as its callback, and the SDK's cache callback becomes a load result
 * through handleLoadError. create shows the stored banner and sets cachePending, which
 * impressionComplete reads to clear the banner's cache once; disposeAd runs that step before
 * dropping the view. Click and show failures are logged as warnings, and the creative id is taken
 * from both the load and the impression events.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.MediationBannerAgent
import com.yandex.mobile.ads.nativeads.NativeAdException

internal class ChartboostBannerAgent(location: String, private val mediation: Mediation?) : MediationBannerAgent(location),
    BannerCallback {

    /**
     * Set by create and reset by impressionComplete, so the banner cache is cleared at most once
     * for each create.
     */
    private var cachePending = false

    private var view: Banner? = null

    override fun getView() = view

    @Throws(NativeAdException::class)
    override fun create() {
        super.create()
        cachePending = true
        view?.show()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        // Must run before view is set to null, because impressionComplete clears the cache through
        // view; in the reverse order a pending cache would never be cleared.
        impressionComplete()
        view = null
    }

    override fun impressionComplete() {
        if (cachePending) {
            cachePending = false
            view?.clearCache()
        }
    }

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        if (error == null) onAdClicked() else warning("Ad Click failed: ${error.code.name}")
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        creativeIdentifier = event.adID
        handleLoadError(error)
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        if (error != null) warning("Show failed: ${error.code.name}")
    }

    /**
     * Only a Banner target is detached; any other target gets just the base handling.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? Banner)?.detach()
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        creativeIdentifier = event.adID
    }

    override fun requestAd() {
        val context = context.applicationContext
        val location = placementId
        // sizeId 1 gives LEADERBOARD and 2 gives MEDIUM; any other value, such as 0 or 7, gives
        // STANDARD.
        val size = when (sizeId) {
            1 -> Banner.BannerSize.LEADERBOARD
            2 -> Banner.BannerSize.MEDIUM
            else -> Banner.BannerSize.STANDARD
        }
        val banner = Banner(context, location, size, this, mediation)
        // view is assigned on both paths; a banner already cached reports loaded at once.
        if (banner.isCached()) {
            view = banner
            onAdLoaded()
        } else {
            banner.cache()
            view = banner
        }
    }
}
