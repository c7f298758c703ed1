// Stand-in for the Chartboost SDK's callbacks (see com/chartboost/sdk/Chartboost.kt).
package com.chartboost.sdk.callbacks

import com.chartboost.sdk.events.*

interface AdCallback {
    fun onAdClicked(event: ClickEvent, error: ClickError?)
    fun onAdLoaded(event: CacheEvent, error: CacheError?)
    fun onAdRequestedToShow(event: ShowEvent)
    fun onAdShown(event: ShowEvent, error: ShowError?)
    fun onImpressionRecorded(event: ImpressionEvent)
}

interface BannerCallback : AdCallback

interface DismissibleAdCallback : AdCallback {
    fun onAdDismiss(event: DismissEvent)
}

interface InterstitialCallback : DismissibleAdCallback

interface RewardedCallback : DismissibleAdCallback {
    fun onRewardEarned(event: RewardEvent)
}

interface StartCallback {
    fun onStartCompleted(startError: StartError?)
}
