/*
 * Holds the load, show and dispose flow shared by Chartboost full-screen ads, and subclasses
 * supply only the ad object through createAd. requestAd either reports an already cached ad as
 * loaded or starts caching it, and the SDK's cache callback then goes through handleLoadError.
 * showAd plays the ad only while it still reports cached. The impression event reports the ad as
 * shown, a show error becomes onAdFailedToShow, and dismissal becomes onAdClosed. Most overrides
 * are final, so subclasses cannot change this flow.
 */
package com.velvovik.adapters.chartboost

import android.app.Activity
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.DismissibleAdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.MediationAgent

internal abstract class ChartboostFullscreenAgent(location: String)
    : MediationAgent(location), DismissibleAdCallback {

    private var ad: Ad? = null

    final override fun disposeAd() {
        super.disposeAd()
        // Clears the SDK cache before the reference is dropped; when ad is already null this step
        // does nothing.
        ad?.clearCache()
        ad = null
    }

    final override fun isAdCached(): Boolean {
        // Also needs the stored ad, and ad is stored by requestAd on both of its paths.
        return super.isAdCached() && ad != null
    }

    final override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        if (error == null) onAdClicked()
        else warning("Ad click failed: ${error.code.name}")
    }

    final override fun onAdDismiss(event: DismissEvent) {
        onAdClosed()
    }

    final override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        handleLoadError(error)
    }

    final override fun onAdRequestedToShow(event: ShowEvent) {
    }

    final override fun onAdShown(
        event: ShowEvent,
        error: ShowError?
    ) {
        if (error != null) onAdFailedToShow(Exception(error.code.name, error.exception))
    }

    final override fun onImpressionRecorded(event: ImpressionEvent) {
        creativeIdentifier = event.adID
        onAdShown()
    }

    abstract fun createAd(): Ad

    override fun requestAd() {
        val ad = createAd()
        if (ad.isCached()) {
            this.ad = ad
            onAdLoaded()
        } else {
            ad.cache()
            this.ad = ad
        }
    }

    final override fun showAd(activity: Activity) {
        val ad = this.ad
        // An ad that is stored but no longer reports cached goes to onAdNotReadyToShow, the same
        // as a missing ad.
        if (ad != null && ad.isCached()) {
            ad.show()
        } else {
            onAdNotReadyToShow()
        }
    }
}
