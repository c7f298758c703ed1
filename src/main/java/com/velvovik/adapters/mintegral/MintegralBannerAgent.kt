/*
 * Loads a Mintegral bidding banner from a bid token and exposes it as the agent's view. requestAd
 * switches to the main thread, where a hidden MBBannerView is built, sized, given this agent as
 * listener and loaded from the bid. Listener callbacks then report load, failure, click and
 * impression revenue, and pause or resume the refresh timer around full-screen views. Disposal
 * hands the view to destroyMainThread, where it is released.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import android.view.ViewGroup

import com.velvovik.mediation.MediationBannerAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAgent(
    private val ids: MBridgeIds,
    private val mbSize: BannerSize
) : MediationBannerAgent(ids.unitId), BannerAdListener {

    var bannerView: MBBannerView? = null

    init {
        waitForPayments = true
    }

    override fun getView() = bannerView

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MBBannerView) {
            target.release()
        }
    }

    override fun onLoadFailed(p0: MBridgeIds?, p1: String?) {
        val error = MintegralErrorMapper.toBiddingError(p1)
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onLoadSuccessed(p0: MBridgeIds?) {
        val view = getView()
        // The view's request id becomes the creative identifier. It is null if the view has
        // already been cleared.
        creativeIdentifier = view?.requestId
        onAdLoaded()
    }

    override fun closeFullScreen(p0: MBridgeIds?) {
        refreshTimerPause = false
    }

    override fun onLeaveApp(p0: MBridgeIds?) {
    }

    override fun showFullScreen(p0: MBridgeIds?) {
        // Pauses refresh while the banner's full-screen view is open. closeFullScreen clears the
        // flag again.
        refreshTimerPause = true
    }

    override fun onLogImpression(p0: MBridgeIds?) {
        onAdRevenuePaid()
    }

    override fun onClick(p0: MBridgeIds?) {
        onAdClicked()
    }

    override fun onCloseBanner(p0: MBridgeIds?) {
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val view = MBBannerView(context)
        view.visibility = View.GONE
        view.init(mbSize, ids.placementId, ids.unitId)
        view.setRefreshTime(0)
        view.setAllowShowCloseBtn(false)
        view.setBannerAdListener(this)
        // Width and height are multiplied by screen density, so a size of 320 by 50 at density 2.0
        // gives a layout of 640 by 100 pixels.
        val density = context.resources.displayMetrics.density
        view.layoutParams = ViewGroup.LayoutParams(
            (mbSize.width * density).toInt(),
            (mbSize.height * density).toInt()
        )
        bannerView = view
        // The view is stored before the load starts, so onLoadSuccessed can read its request id.
        view.loadFromBid(ids.bidToken)
    }

    override fun disposeAd() {
        super.disposeAd()
        // onDestroyMainThread releases the MBBannerView. The field is cleared afterwards so
        // getView returns null.
        destroyMainThread(getView())
        bannerView = null
    }
}
