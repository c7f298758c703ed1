/*
 * Loads AppLovin banner ads for one zone and shows them in a single AppLovinAdView, which is
 * created on the first received ad and reused for later ones. requestAd asks the ad service for an
 * ad by size or by placement. The load listener callbacks then either render into the view and
 * report success, or report failure. disposeAd hands the view to destroyMainThread, and the
 * onDestroyMainThread callback destroys it.
 */
package com.velvovik.adapters.applovin

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationBannerAgent

internal class AppLovinBannerAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationBannerAgent(zone),
    AppLovinAdClickListener, AppLovinAdLoadListener {

    private var adView: AppLovinAdView? = null

    /**
     * Only size IDs 0 and 1 map to an AppLovin size, and any other ID throws. In requestAd that
     * exception is not caught, while in adReceived it becomes a load failure.
     */
    private fun getAdSize() = when (sizeId) {
        0 -> AppLovinAdSize.BANNER
        1 -> AppLovinAdSize.LEADER
        else -> throw Exception("Wrong size")
    }

    override fun getView(): AppLovinAdView? {
        return adView
    }

    /**
     * An empty placementId loads by size alone; otherwise the zone ID chooses the ad.
     */
    override fun requestAd() {
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(getAdSize(), this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    override fun adReceived(ad: AppLovinAd?) {
        // A null ad counts as a failed load with code 0.
        if (ad == null) {
            onAdFailedToLoad("Ad lost view", 0)
            return
        }
        try {
            // The view is built only once, so later ads render into the existing adView without
            // new listeners or layout params.
            val view = adView ?: AppLovinAdView(sdk, getAdSize(), context).also { view ->
                view.setAdClickListener(this)
                view.layoutParams = createLayoutParams()
                adView = view
                view.visibility = View.VISIBLE
                // Because also is inline, this return leaves adReceived itself, so neither
                // renderAd nor onAdLoaded follows, while adView stays assigned.
                if (view.visibility != View.VISIBLE) {
                    onAdFailedToLoad("Ad blocked by OS", 0, 360_000)
                    return
                }
            }
            view.renderAd(ad)
            onAdLoaded()
        } catch (e: Throwable) {
            onAdFailedToLoad(e.toString(), 0)
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        reportLoadError(errorCode)
    }

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    /**
     * The view is paused before the base class and resumed after it, mirroring each other.
     */
    override fun pause() {
        adView?.pause()
        super.pause()
    }

    override fun resume() {
        super.resume()
        adView?.resume()
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AppLovinAdView) target.destroy()
    }

}
