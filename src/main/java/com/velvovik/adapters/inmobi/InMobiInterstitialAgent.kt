/*
 * Loads and shows InMobi full-screen interstitials for the mediation layer. It uses the preload
 * manager when a bidding unit is attached and a plain load otherwise. One InMobiInterstitial is
 * created lazily against an Activity and reused across bid preload, load and show. Disposing
 * clears it, so isAdCached returns false and the next request creates a new one. The inner
 * listener turns load, display, dismissal, click and reward callbacks into agent events. Fetch
 * results from a preload go only to the bidding unit.
 */
package com.velvovik.adapters.inmobi

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import org.json.JSONException

internal class InMobiInterstitialAgent(
    private val placementId: Long,
    biddingUnit: InMobiBiddingUnit?
) : MediationAgent(placementId.toString()), InMobiBiddingUnit.BiddingAgent {

    private var interstitial: InMobiInterstitial? = null
    private val listener = InterstitialEventListener(biddingUnit)

    init {
        setShowWithoutNetwork(false)
    }

    @MainThread
    fun createInterstitial(activity: Activity): InMobiInterstitial {
        // The shared listener is passed at construction. Extras are built from the privacy
        // settings as they are at this moment.
        val newInstance = InMobiInterstitial(activity, placementId, listener)
        newInstance.setExtras(AdLoadedCallbacks.buildExtras(privacySettings))
        interstitial = newInstance
        return newInstance
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }

    override fun isAdCached(): Boolean {
        // Both the base state and a live instance are required, so after disposeAd this is false
        // whatever the base reports.
        return super.isAdCached() && interstitial != null
    }

    override fun onRequestMainThread() {
        // A missing instance is created against findActivity. Preload instead prefers its own
        // context when that context is an Activity.
        val interstitial = interstitial ?: createInterstitial(findActivity())
        // Bidding ads are loaded through the preload manager
        if (listener.biddingUnit != null) interstitial.preloadManager.load()
        else interstitial.load()
    }

    override fun requestAd() = requestMainThread()

    override fun showAd(activity: Activity) {
        val interstitial = interstitial
        // show is called only on an existing instance that reports isReady. Otherwise the agent
        // reports it is not ready, and the activity argument is not used.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show()
        } else onAdNotReadyToShow()
    }

    @Throws(JSONException::class)
    override fun preload(context: Context, bidding: InMobiBiddingUnit) {
        val interstitial = interstitial
            ?: createInterstitial(if (context is Activity) context else findActivity())
        interstitial.preloadManager.preload()
    }

    inner class InterstitialEventListener(val biddingUnit: InMobiBiddingUnit?) : InterstitialAdEventListener() {

        override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
            setCreativeIdentifier(info.creativeID)
            onAdLoaded()
        }

        override fun onAdLoadFailed(interstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
            onAdFailedToLoad(status.message, AdLoadedCallbacks.getErrorCode(status))
        }

        override fun onAdFetchFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
            // Fetch results go only to the bidding unit. Without a bidding unit they are dropped.
            biddingUnit?.onAgentFailed(this@InMobiInterstitialAgent, status)
        }

        override fun onAdFetchSuccessful(ad: InMobiInterstitial, info: AdMetaInfo) {
            biddingUnit?.onAgentLoaded(this@InMobiInterstitialAgent, info)
        }

        override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any?, Any?>) {
            this@InMobiInterstitialAgent.onAdClicked()
        }

        override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
            onAdShown()
        }

        override fun onAdDismissed(ad: InMobiInterstitial) = onAdClosed()

        override fun onAdDisplayFailed(ad: InMobiInterstitial) {
            // A display failure carries a bare Exception with no message.
            onAdFailedToShow(Exception())
        }

        override fun onRewardsUnlocked(ad: InMobiInterstitial, params: MutableMap<Any?, Any?>) {
            // Unlocked rewards are reported as ad completion. The params map is not read.
            onAdCompleted()
        }
    }
}
