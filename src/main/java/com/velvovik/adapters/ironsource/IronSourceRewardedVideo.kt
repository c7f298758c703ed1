/*
 * Loads and shows IronSource demand-only rewarded videos for individual placements. Each
 * RewardedVideoAgent registers itself before loading and unregisters when disposed. The singleton
 * listener receives every rewarded callback with an instance id and forwards it to the matching
 * base-class handler. The listener is assigned again right before each load and each show, so
 * callbacks reach this object whichever agent acted last.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity

import com.velvovik.mediation.MediationAgent
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal object IronSourceRewardedVideo : IronSourceListenerBase(),
    ISDemandOnlyRewardedVideoListener {

    fun createAgent(id: String): MediationAgent = RewardedVideoAgent(id)

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) = onAdLoaded(instanceId)

    override fun onRewardedVideoAdOpened(instanceId: String?) = onAdOpened(instanceId)

    override fun onRewardedVideoAdClosed(instanceId: String?) = onAdClosed(instanceId)

    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) =
        onAdLoadFailed(instanceId, error)

    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) =
        onAdShowFailed(instanceId, error)

    override fun onRewardedVideoAdClicked(instanceId: String?) = onAdClicked(instanceId)

    override fun onRewardedVideoAdRewarded(instanceId: String?) = onAdRewarded(instanceId)


    class RewardedVideoAgent(id: String) : MediationAgent(id) {

        init {
            // Clears the flag that allows showing without a network connection, before any request
            // is made.
            isShowWithoutNetwork = false
        }

        override fun disposeAd() {
            super.disposeAd()
            // Removes this agent from the shared registry after the base disposal has run.
            unregister(this)
        }

        override fun requestAd() {
            // Nothing is requested when register returns false. If the SDK already has a video
            // available for this placement, success is reported at once and no new load starts.
            if (register(this)) {
                if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId))
                    onAdLoaded()
                else {
                    IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedVideo)
                    IronSource.loadISDemandOnlyRewardedVideo(findActivity(), placementId)
                }
            }
        }

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                // The SDK's context provider is pointed at the showing activity first. When no
                // video is available, not-ready is reported instead of showing.
                ContextProvider.getInstance().updateActivity(activity)
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedVideo)
                IronSource.showISDemandOnlyRewardedVideo(placementId)
            } else
                onAdNotReadyToShow()
        }
    }
}
