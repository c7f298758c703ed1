/*
 * Loads a Mintegral bidding native ad and renders it as a banner view. requestAd switches to the
 * main thread, where a native handler requesting one ad with video support is created with this
 * agent as listener and loaded from the bid token. When campaigns arrive, the first one is wrapped
 * in MintegralNativeAdContent on the main thread. That content takes over the handler, and the
 * view built from it becomes the agent's view. Disposal destroys the content on the main thread
 * and clears the view.
 */
package com.velvovik.adapters.mintegral

import android.view.View

import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

internal class MintegralNativeBannerAgent(
    private val ids: MBridgeIds
) : MediationBannerAgent(ids.unitId), NativeListener.NativeAdListener,
    OnMBMediaViewListener {

    private var nativeContent: MintegralNativeAdContent? = null
    private var bidHandler: MBBidNativeHandler? = null
    private var adView: View? = null

    init {
        waitForPayments = true
    }

    override fun getView(): View? = adView

    override fun requestAd() {
        requestMainThread()
    }

    override fun onLoggingImpression(p0: Int) {
        // Each logged impression is reported as paid revenue. The SDK's int argument is not used.
        onAdRevenuePaid()
    }

    override fun onEnterFullscreen() {
    }

    override fun onExitFullscreen() {
    }

    override fun onStartRedirection(p0: Campaign?, p1: String?) {
    }

    override fun onFinishRedirection(p0: Campaign?, p1: String?) {
    }

    override fun onRedirectionFailed(p0: Campaign?, p1: String?) {
    }

    override fun onVideoStart() {
    }

    override fun onVideoAdClicked(p0: Campaign?) {
    }

    override fun onAdLoadError(p0: String?) {
        val error = MintegralErrorMapper.toBiddingError(p0)
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdClick(p0: Campaign?) {
        onAdClicked()
    }

    override fun onAdFramesLoaded(p0: MutableList<Frame>?) {
    }

    override fun onAdLoaded(campaigns: MutableList<Campaign>?, templates: Int) {
        // A null or empty campaign list is reported as a load failure with code 3.
        if (campaigns.isNullOrEmpty()) {
            onAdFailedToLoad(3)
        } else {
            // The native content is built and bound to the view on the main thread
            CASHandler.main(10) { createNativeContent(campaigns, this) }
        }
    }

    fun setAdView(view: View?) {
        adView = view
    }

    override fun onRequestMainThread() {
        val properties = MBBidNativeHandler.getNativeProperties(
            ids.placementId,
            ids.unitId
        )
        // Requests a single ad and enables video in the SDK's property map before the handler is
        // built from it.
        properties.put("ad_num", 1)
        properties.put("videoSupport", true)
        // The handler gets the application context rather than the agent's context.
        val handler = MBBidNativeHandler(properties, context.applicationContext)
        handler.setAdListener(this)
        handler.bidLoad(ids.bidToken)
        // The handler is held only until createNativeContent passes it to the content.
        this.bidHandler = handler
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only native content needs extra teardown here. Its destroy unregisters views and
        // releases the bid handler.
        if (target is MintegralNativeAdContent) {
            target.destroy()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The content is destroyed on the main thread. The view is cleared afterwards so getView
        // returns null.
        destroyMainThread(nativeContent)
        nativeContent = null
        setAdView(null)
    }

    companion object {
        private fun createNativeContent(
            allCampaign: List<Campaign>,
            agent: MintegralNativeBannerAgent
        ) {
            // Only the first campaign is used, and any extra campaigns are ignored.
            val content = MintegralNativeAdContent(
                allCampaign[0],
                agent.bidHandler,
                agent
            )

            // Ownership of the handler moves to the content, whose destroy releases it. The agent
            // no longer refers to it.
            agent.bidHandler = null

            // The content renders itself at the agent's banner size, and the agent is passed along
            // with it.
            val view = content.loadAdToView(agent, agent.size)
            agent.setAdView(view)
            // The content is kept only when a view was produced, so disposeAd destroys only
            // content that was actually rendered.
            if (agent.getView() != null) {
                agent.nativeContent = content
            }
        }
    }

}
