/*
 * Loads a Vungle BannerAd from bid markup and exposes it inside a RelativeLayout container. The
 * request runs on the main thread, and the load callback records the creative id and builds an
 * empty container from the ad's context. create then centres the banner view inside that
 * container. disposeAd passes the BannerAd to destroyMainThread, which finishes it, and clears
 * both references.
 */
package com.velvovik.adapters.vungle

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velvovik.mediation.MediationBannerAgent
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerAdSize
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError

internal class VungleBannerAgent(id: String, private val adMarkup: String?)
    : MediationBannerAgent(id), BaseAdListener {

    private var bannerAd: BannerAd? = null

    init {
        waitForPayments = true
    }

    private var view: RelativeLayout? = null

    override fun getView() = view

    /**
     * Needs onAdLoaded to have built the container first, since view is dereferenced with !!. The
     * banner view is centred on both axes at its own wrap-content size.
     */
    override fun create() {
        super.create()
        view!!.apply {
            bannerAd?.getBannerView()?.also {
                val size = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                size.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                size.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                it.layoutParams = size
                addView(it)
            }
        }
    }

    override fun disposeAd() {
        super.disposeAd()

        destroyMainThread(bannerAd)
        bannerAd = null

        view = null
    }

    /**
     * Caching also needs a live BannerAd, so after disposeAd this returns false whatever the base
     * reports.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && bannerAd != null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportLoadError(adError)
    }

    /**
     * Play failures are reported through the same load-error path as load failures.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
    }

    /**
     * The container gets adaptive layout params, while the banner view itself is only attached
     * later in create.
     */
    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId

        view = RelativeLayout(baseAd.context).apply {
            layoutParams = createAdaptiveLayout()
        }

        onAdLoaded()
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    /**
     * Only BannerAd targets are handled, by calling finishAd.
     */
    override fun onDestroyMainThread(target: Any) {
        if (target is BannerAd) target.finishAd()
    }

    override fun onRequestMainThread() {
        // A sizeId of 1 gives a leaderboard, 2 gives MREC, and any other value gives the standard
        // banner.
        val size = when (sizeId) {
            1 -> BannerAdSize.BANNER_LEADERBOARD
            2 -> BannerAdSize.VUNGLE_MREC
            else -> BannerAdSize.BANNER
        }
        // The ad is loaded from the stored markup rather than by placement alone, and is kept so
        // that create and disposeAd can reach it.
        val ad = BannerAd(context, placementId, size)
        ad.adListener = this
        ad.load(adMarkup)
        bannerAd = ad
    }

    override fun requestAd() {
        requestMainThread()
    }

}
