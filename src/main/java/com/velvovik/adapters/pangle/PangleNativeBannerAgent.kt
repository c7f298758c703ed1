/*
 * Serves a banner built from a Pangle native ad. After handleLoaded stores the ad, a task posted
 * to the main handler builds PangleNativeAdContent and renders it into a view at the banner size.
 * getView returns that view, which stays null until the posted task runs and succeeds. disposeAd
 * clears the content, the view and the ad together.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler

class PangleNativeBannerAgent(slotId: String)
    : MediationBannerAgent(slotId), PAGNativeAdLoadListener,
        PAGNativeAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null
    private var view: View? = null

    override fun getView() = view

    private var nativeContent: PangleNativeAdContent? = null

    override fun disposeAd() {
        super.disposeAd()
        nativeContent = null
        view = null
        ad = null
    }

    override fun onAdShowed() {
    }

    override fun onAdDismissed() {
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun requestAd() {
        val request = PAGNativeRequest()
        PAGNativeAd.loadAd(placementId, request, this)
    }

    override fun onAdLoaded(ad: PAGNativeAd?) {
        if (handleLoaded(ad)) {
            CASHandler.main(10) {
                // The stored ad is read again when the task runs, so a dispose in between makes
                // the task do nothing.
                val nativeAd = this.ad as? PAGNativeAd ?: return@main
                val content = PangleNativeAdContent(nativeAd, this)
                view = content.loadAdToView(this, size)
                // The content is kept only when rendering produced a view.
                if (view != null) {
                    nativeContent = content
                }
            }
        }
    }
}
