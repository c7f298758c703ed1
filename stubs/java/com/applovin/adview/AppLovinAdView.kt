// Stand-in for AppLovin's ad views (see com/applovin/sdk/AppLovinSdk.kt): nothing is ever loaded,
// so nothing is shown.
package com.applovin.adview

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinFullscreenActivity : Activity()

class AppLovinAdView(sdk: AppLovinSdk, size: AppLovinAdSize, context: Context) : FrameLayout(context) {
    fun setAdClickListener(listener: AppLovinAdClickListener?) {}
    fun renderAd(ad: AppLovinAd) {}
    fun pause() {}
    fun resume() {}
    fun destroy() {}
}

class AppLovinInterstitialAdDialog {
    fun setAdClickListener(listener: AppLovinAdClickListener?) {}
    fun setAdDisplayListener(listener: AppLovinAdDisplayListener?) {}
    fun showAndRender(ad: AppLovinAd) {}
}

object AppLovinInterstitialAd {
    @JvmStatic fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog()
}

class AppLovinIncentivizedInterstitial private constructor() {
    val isAdReadyToDisplay = false

    /**
     * Always reports failure to the listener, unlike AppLovin's SDK, which loads an ad and calls
     * adReceived when one is available.
     */
    fun preload(listener: AppLovinAdLoadListener?) {
        listener?.failedToReceiveAd(204)
    }

    fun show(activity: Activity, rewardListener: AppLovinAdRewardListener?, playbackListener: Any?,
             displayListener: AppLovinAdDisplayListener?, clickListener: AppLovinAdClickListener?) {}

    companion object {
        @JvmStatic fun create(sdk: AppLovinSdk) = AppLovinIncentivizedInterstitial()
        @JvmStatic fun create(zoneId: String, sdk: AppLovinSdk) = AppLovinIncentivizedInterstitial()
    }
}
