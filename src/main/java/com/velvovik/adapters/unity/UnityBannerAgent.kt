/*
 * Wraps a Unity Ads BannerView as a mediation banner agent. requestAd moves work to the main
 * thread, where onRequestMainThread builds a view sized by sizeId and starts a load tagged with a
 * fresh UUID. The view's listener callbacks are forwarded to the base agent's events. A failed
 * load and disposeAd both hand the view to destroyMainThread, which ends in onDestroyMainThread.
 */
package com.velvovik.adapters.unity

import com.velvovik.mediation.MediationBannerAgent
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

internal class UnityBannerAgent(placement: String)
    : MediationBannerAgent(placement), BannerView.IListener {

    private var view: BannerView? = null

    override fun getView() = view

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        view = null
    }

    override fun onBannerClick(banner: BannerView?) {
        onAdClicked()
    }

    /**
     * The view is torn down before the failure is reported, so getView returns null afterwards.
     * NO_FILL reports code 3, any other error passes its message with code 0, and a null error
     * falls back to a fixed message.
     */
    override fun onBannerFailedToLoad(banner: BannerView?, error: BannerErrorInfo?) {
        destroyMainThread(view)
        view = null
        if (error == null) onAdFailedToLoad("Unknown error", 0)
        else if (error.errorCode === BannerErrorCode.NO_FILL) onAdFailedToLoad(3)
        else onAdFailedToLoad(error.errorMessage, 0)
    }

    override fun onBannerLeftApplication(banner: BannerView?) {
    }

    override fun onBannerLoaded(banner: BannerView?) {
        onAdLoaded()
    }

    /**
     * Revenue is reported when the banner is shown, not when it loads.
     */
    override fun onBannerShown(bannerAdView: BannerView?) {
        onAdRevenuePaid()
    }

    /**
     * Only BannerView targets are destroyed here; any other target gets the base handling alone.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerView) target.destroy()
    }

    override fun onRequestMainThread() {
        // A sizeId of 1 gives a leaderboard, 2 gives 300x250, and any other value gives the
        // standard size.
        val size = when (sizeId) {
            1 -> UnityBannerSize.getLeaderboard()
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.getStandard()
        }
        val banner = BannerView(findActivity(), placementId, size)
        view = banner
        banner.listener = this

        // Each request gets a new UUID, which is kept as creativeIdentifier and sent as the load's
        // objectId.
        creativeIdentifier = UUID.randomUUID().toString()
        val loadOptions = UnityAdsLoadOptions()
        loadOptions.objectId = creativeIdentifier
        banner.load(loadOptions)
    }

    override fun requestAd() {
        requestMainThread()
    }

}
