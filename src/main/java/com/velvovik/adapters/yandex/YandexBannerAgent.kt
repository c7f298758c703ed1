/*
 * Shows an inline banner view. requestAd hands the work to the main thread, where
 * onRequestMainThread destroys any previous view, builds a new one sized from the agent's size,
 * and loads it with a request from buildAdRequest. The view field is the shared state that getView
 * reads. It is replaced on each request and released through destroyMainThread on dispose or on a
 * load failure.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class YandexBannerAgent(placement: String) : MediationBannerAgent(placement), BannerAdEventListener {

    private var view: BannerAdView? = null

    override fun getView() = view

    init {
        setWaitForPayments(true)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // The old view's listener is cleared before destroy so that view sends no further
        // callbacks. A failure while destroying is only logged, so the new request still goes
        // ahead.
        val lastView = view
        if (lastView != null) {
            try {
                lastView.setBannerAdEventListener(null)
                lastView.destroy()
            } catch (e: Throwable) {
                warning("Destroy view: $e")
            }
        }

        // Cleared first so that if the visibility check below throws, no earlier or half-built
        // view stays stored.
        view = null
        val adView = BannerAdView(context)
        adView.visibility = View.VISIBLE
        if (adView.visibility != View.VISIBLE) throw Error("Ad blocked by OS")
        view = adView

        adView.setAdUnitId(placementId)
        adView.setAdSize(BannerAdSize.inlineSize(context, size.width, size.height))
        adView.setBannerAdEventListener(this)
        adView.setLayoutParams(createAdaptiveLayout())

        adView.loadAd(buildAdRequest())
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        view = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerAdView) {
            target.setBannerAdEventListener(null)
            target.destroy()
        }
    }

    override fun onReturnedToApplication() {}

    override fun onLeftApplication() {}

    override fun onAdFailedToLoad(error: AdRequestError) {
        destroyMainThread(view)
        view = null
        reportLoadError(this, error)
    }

    override fun onImpression(data: ImpressionData?) {
        reportRevenue(this, data)
    }
}
