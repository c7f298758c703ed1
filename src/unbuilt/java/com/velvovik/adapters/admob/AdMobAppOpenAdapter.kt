/*
 * Loads and shows an AdMob app open ad, reporting through callbacks the caller supplies. loadAd
 * keeps one pending load callback, and the load result either fills or clears the stored ad and
 * fires that callback once. show takes the ad and clears the field so it cannot be shown twice. It
 * then routes dismiss, failure and show back to the caller, and revenue too when the callback is
 * an AdPaidCallback.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.mediation.AppOpenAdAdapter
import com.velvovik.mediation.MediationUnit
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LoadAdCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobAppOpenAdapter(placementId: String) : MediationUnit(placementId, "AdMob"), AppOpenAdAdapter {

    init {
        // Accuracy starts at 2 and drops to 1 once a paid event sets the cpm in notifyPaidRevenue.
        setPriceAccuracy(2)
    }

    private var cpm = 0.0
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: LoadAdCallback? = null
    override fun getAdType(): AdType = AdType.None

    override fun getCpm(): Double = cpm
    fun setCpm(value: Double) {
        this.cpm = value
    }

    override val isAdAvailable: Boolean
        get() = appOpenAd != null

    override fun isAdCached(): Boolean {
        return appOpenAd != null
    }

    override fun loadAd(
        context: Context,
        landscape: Boolean,
        callback: LoadAdCallback?
    ) {
        // Only one pending callback is held. A second loadAd before the first result replaces it,
        // so the earlier caller is never notified.
        this.loadCallback = callback
        val orientation = if (landscape) {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE
        } else {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
        }
        AppOpenAd.load(
            context, placementId,
            createRequest().build(), orientation,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The ad is stored before the callback runs, so isAdAvailable is already true
                    // inside onAdLoaded.
                    appOpenAd = ad
                    setCreativeIdentifier(ad.responseInfo.responseId)
                    // Exceptions from caller code are logged and are not thrown back into the
                    // AdMob SDK callback.
                    try {
                        val callback = this@AdMobAppOpenAdapter.loadCallback
                        callback?.onAdLoaded()
                    } catch (e: Throwable) {
                        Log.e("CAS", "App Open Ad exception on loaded", e)
                    }
                    // The callback is cleared after either outcome, so it fires at most once per
                    // load.
                    this@AdMobAppOpenAdapter.loadCallback = null
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenAd = null
                    try {
                        val callback = this@AdMobAppOpenAdapter.loadCallback
                        callback?.onAdFailedToLoad(AdError(error.code))
                    } catch (e: Throwable) {
                        Log.e("CAS", "App Open Ad exception on loaded", e)
                    }
                    this@AdMobAppOpenAdapter.loadCallback = null
                }
            }
        )
    }

    private fun notifyPaidRevenue(
        paidCallback: AdPaidCallback,
        value: AdValue
    ) {
        // valueMicros is the revenue for one impression in millionths of the currency. Dividing by
        // 1000 turns it into revenue per thousand impressions, so 2500 micros gives a cpm of 2.5.
        setCpm(value.valueMicros / 1000.0)
        setPriceAccuracy(1)
        paidCallback.onAdRevenuePaid(this)
    }

    override fun show(
        activity: Activity,
        callback: AdCallback?,
        immersiveModeEnabled: Boolean
    ) {
        val ad = appOpenAd
        if (ad == null) {
            callback?.onShowFailed(AdError(AdError.CODE_NOT_READY).message)
            return
        }
        // Taking the ad out before showing makes it single-use: isAdAvailable turns false and a
        // new load is needed.
        appOpenAd = null
        // With no callback, the ad shows without content or revenue listeners.
        if (callback != null) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    callback.onClosed()
                }

                override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                    callback.onShowFailed(error.message)
                }

                override fun onAdShowedFullScreenContent() {
                    callback.onShown(this@AdMobAppOpenAdapter)
                }
            }
            if (callback is AdPaidCallback) {
                ad.onPaidEventListener = OnPaidEventListener { notifyPaidRevenue(callback, it) }
            }
        }
        ad.setImmersiveMode(immersiveModeEnabled)
        ad.show(activity)
    }
}
