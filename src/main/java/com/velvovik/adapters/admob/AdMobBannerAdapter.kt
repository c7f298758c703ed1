/*
 * Wraps an AdMob banner view as a mediation banner agent. requestAd lazily creates the view and
 * sets refresh behaviour, then moves to the main thread. There, onRequestMainThread sizes the
 * view, wires load, click and paid-revenue events back into the agent, and loads. The single
 * adView field is the shared state; disposeAd destroys and clears it, so the next request builds a
 * new view.
 */
package com.velvovik.adapters.admob

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.mediation.MediationBannerAgent
import com.cleversolutions.ads.AdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize as AdMobSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

open class AdMobBannerAdapter(
    adUnit: String,
    private val ownRefresh: Boolean
) : MediationBannerAgent(adUnit, ownRefresh), OnPaidEventListener {

    init {
        setWaitForPayments(true)
    }

    private var adView: BaseAdView? = null
    override fun getView(): BaseAdView? = adView

    open fun setAdView(view: BaseAdView?) {
        adView = view
    }

    /**
     * Adaptive sizes win over inline ones. Fixed sizes come from sizeId, not from the size
     * argument: sizeId 2 gives the 300x250 medium rectangle, and any unmapped id falls back to the
     * standard banner.
     */
    private fun toAdMobSize(size: AdSize): AdMobSize {
        if (size.isAdaptive)
            return AdMobSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(contextService.context, size.width)
        if (size.isInline)
            return AdMobSize.getInlineAdaptiveBannerAdSize(size.width, size.height)
        return when (sizeId) {
            1 -> AdMobSize.LEADERBOARD
            2 -> AdMobSize.MEDIUM_RECTANGLE
            else -> AdMobSize.BANNER
        }
    }

    @WorkerThread
    open fun createAdView(context: Context): BaseAdView =
        AdView(context)

    @MainThread
    open fun loadAdRequest(request: AdRequest.Builder) {
        // Not null because requestAd creates the view before requestMainThread; calling this
        // earlier throws.
        val adView = view!!
        adView.loadAd(request.build())
    }

    /**
     * The view is destroyed before the field is cleared, so the AdMob view is released rather than
     * just dropped.
     */
    final override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        setAdView(null)
    }

    final override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? AdView)?.destroy()
    }

    override fun onPaidEvent(value: AdValue) {
        reportAdRevenue(value)
    }

    @MainThread
    final override fun onRequestMainThread() {
        val adView = view!!
        // Reading visibility back catches a view that did not take the new value; the request then
        // fails with an Error instead of loading.
        adView.visibility = View.VISIBLE
        if (adView.visibility != View.VISIBLE) {
            throw Error("Ad blocked by OS")
        }
        adView.setBackgroundColor(Color.TRANSPARENT)
        // Size and unit id are set before loadAd, which an AdMob AdView requires.
        adView.adSize = toAdMobSize(size)
        adView.adUnitId = placementId
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                this@AdMobBannerAdapter.onAdClicked()
            }

            override fun onAdLoaded() {
                setCreativeIdentifier(view?.responseInfo?.responseId)
                this@AdMobBannerAdapter.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                this@AdMobBannerAdapter.reportLoadError(error)
            }
        }
        adView.onPaidEventListener = this
        loadAdRequest(createRequest())
    }

    final override fun pause() {
        view?.pause()
        super.pause()
    }

    final override fun requestAd() {
        if (view == null) {
            setAdView(createAdView(contextService.context))
        }
        // When the network's own refresh is off, the agent refreshes only if the configured
        // interval is below 30, so 0 gives true and 30 gives false.
        if (!ownRefresh) {
            isRefreshable = adSettings.bannerRefreshInterval < 30
        }
        requestMainThread()
    }

    /**
     * Mirrors pause in reverse order: super resumes first, then the view.
     */
    final override fun resume() {
        super.resume()
        view?.resume()
    }
}
