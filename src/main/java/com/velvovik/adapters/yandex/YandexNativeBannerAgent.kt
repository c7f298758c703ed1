/*
 * Shows a native ad as a banner. A request builds a native configuration with automatic image
 * loading and the global targeting options, then starts a NativeAdLoader. onAdLoaded sets this
 * agent as the ad's event listener and schedules loadNativeContent on the main handler.
 * loadNativeContent wraps the ad in YandexNativeAdContent and rejects it when its required media
 * height exceeds the banner height. Otherwise it renders the ad into the view that getView
 * returns. disposeAd clears the loader, content and view references.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.TargetingOptions
import com.cleversolutions.ads.android.CAS
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

class YandexNativeBannerAgent(placement: String) : MediationBannerAgent(placement),
    NativeAdLoadListener, NativeAdEventListener {

    private var nativeLoader: NativeAdLoader? = null
    private var nativeContent: YandexNativeAdContent? = null

    private var view: View? = null

    override fun getView() = view

    init {
        setWaitForPayments(true)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val requestConfiguration = NativeAdRequestConfiguration.Builder(placementId)
            .setShouldLoadImagesAutomatically(true)

        // Same age, gender and location rules as buildRequestConfiguration, but applied to the
        // native builder and without the adapter parameters.
        CAS.targetingOptions.let { options ->
            if (options.age > 0) {
                requestConfiguration.setAge(options.age.toString())
            }

            if (options.gender == TargetingOptions.GENDER_MALE) {
                requestConfiguration.setGender("male")
            } else if (options.gender == TargetingOptions.GENDER_FEMALE) {
                requestConfiguration.setGender("female")
            }

            options.location?.let {
                requestConfiguration.setLocation(it)
            }
        }

        val localLoader = NativeAdLoader(context)
        localLoader.setNativeAdLoadListener(this)
        localLoader.loadAd(requestConfiguration.build())
        nativeLoader = localLoader
    }

    override fun disposeAd() {
        super.disposeAd()
        nativeContent = null
        nativeLoader = null
        view = null
    }

    override fun onReturnedToApplication() {
    }

    override fun onLeftApplication() {
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        reportLoadError(this, error)
    }

    override fun onImpression(data: ImpressionData?) {
        reportRevenue(this, data)
    }

    override fun onAdLoaded(ad: NativeAd) {
        ad.setNativeAdEventListener(this)

        // Captured before posting, so the scheduled block uses the context read when the ad
        // loaded.
        val context = context
        CASHandler.main(10) {
            loadNativeContent(ad, context, this)
        }
    }

    private companion object {
        fun loadNativeContent(
            ad: NativeAd,
            context: Context,
            instance: YandexNativeBannerAgent
        ) {
            val content = YandexNativeAdContent(ad, context)
            // Example: a required height of 200 fits a banner 250 high, but a banner 50 high fails
            // the load here.
            if (content.mediaContentHeightRequired > instance.size.height) {
                instance.onAdFailedToLoad(
                    "An ad has been loaded that does not meet the requirements for display", 0, 10000
                )
                return
            }
            instance.view = content.loadAdToView(instance, instance.size)
            // The view field is set even when rendering returns null, but the content is kept only
            // for a rendered view.
            if (instance.view != null) {
                instance.nativeContent = content
            }
        }
    }
}
