/*
 * Shows a Vungle native ad as a banner. requestAd starts a load and remembers the NativeAd.
 * onAdLoaded then posts bindNativeAd to the main thread, which renders the ad through
 * VungleNativeAdContent into the banner view. The content is kept only once a view is produced.
 * disposeAd destroys the content on the main thread before it clears the ad and the view.
 */
package com.velvovik.adapters.vungle

import android.view.View

import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener
import com.vungle.ads.VungleError

internal class VungleNativeBannerAgent(
    id: String,
    private val adMarkup: String?
) : MediationBannerAgent(id), NativeAdListener {

    private var nativeAd: NativeAd? = null
    private var view: View? = null
    private var adContent: VungleNativeAdContent? = null

    private fun setView(view: View?) {
        this.view = view
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adContent)
        adContent = null
        nativeAd = null
        setView(null)
    }

    override fun getView(): View? {
        return view
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && adContent != null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        // Not used
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportLoadError(adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Not used
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Skips callbacks from any ad other than the latest one requested, such as an ad replaced
        // by a later requestAd or cleared by disposeAd.
        if (nativeAd != baseAd) return
        creativeIdentifier = baseAd.creativeId
        CASHandler.main(10, ::bindNativeAd)
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Not used
    }

    override fun requestAd() {
        val ad = NativeAd(findActivity(), placementId)
        ad.adListener = this
        ad.adOptionsPosition = 1
        ad.load(adMarkup)

        nativeAd = ad
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only native content needs SDK cleanup; its destroy unregisters the views.
        if (target is VungleNativeAdContent) {
            target.destroy()
        }
    }

    private fun bindNativeAd() {
        nativeAd?.let { native ->
            val content = VungleNativeAdContent(native)
            setView(content.loadAdToView(this, size))
            // When loadAdToView returns null, adContent stays unset, so isAdCached stays false.
            if (view != null) {
                adContent = content
            }
        }
    }

}
