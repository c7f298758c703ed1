/*
 * Runs DT Exchange full-screen and rewarded ads through one mediation agent. requestAd builds a
 * full-screen unit controller that holds a video content controller, registers this object for
 * events and rewards, stores the new spot, and then starts loading by bid token or by placementId.
 * A successful request simply reports loaded, and showAd later shows through the spot's selected
 * controller once the spot is ready. The impression callback that carries data reports the ad as
 * shown and its revenue, while reward, dismissal and display errors become completed, closed and
 * failed-to-show.
 */
package com.velvovik.adapters.dtexchange

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpot.RequestListener
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError

internal class DTExchangeFullscreenAgent(spotId: String, private val bidToken: String?)
    : MediationAgent(spotId),
    RequestListener, InneractiveFullscreenAdEventsListenerWithImpressionData,
    InneractiveFullScreenAdRewardedListener {

    private var spot: InneractiveAdSpot? = null

    init {
        isWaitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        // let skips destroy when there is no spot, so a repeated call does nothing here.
        spot?.let {
            it.destroy()
            spot = null
        }
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && spot != null
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        onAdClicked()
    }

    override fun onAdDismissed(spot: InneractiveAdSpot?) {
        onAdClosed()
    }

    override fun onAdEnteredErrorState(spot: InneractiveAdSpot?,
        errorStatus: AdDisplayError?) {
        // A null display error is replaced by a plain Exception, so onAdFailedToShow always
        // receives a value.
        onAdFailedToShow(errorStatus ?: Exception())
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    override fun onAdRewarded(spot: InneractiveAdSpot?) {
        onAdCompleted()
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {
    }

    override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?,
        errorCode: InneractiveErrorCode?) {
        reportLoadError(errorCode)
    }

    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        onAdLoaded()
    }

    override fun requestAd() {
        val videoController = InneractiveFullscreenVideoContentController()
        val unitController = InneractiveFullscreenUnitController().apply {
            addContentController(videoController)
            setEventsListener(this@DTExchangeFullscreenAgent)
            setRewardedListener(this@DTExchangeFullscreenAgent)
        }
        val spot = InneractiveAdSpotManager.get().createSpot()
        // The spot is stored before loading starts, so disposeAd can destroy it and isAdCached can
        // see it while the request is still pending.
        this.spot = spot
        spot.addUnitController(unitController)
        spot.setRequestListener(this)
        bidToken?.let { token ->
            spot.loadAd(token)
        } ?: spot.requestAd(InneractiveAdRequest(placementId))
    }

    override fun showAd(activity: Activity) {
        val spot = this.spot
        // Showing needs a stored spot, a full-screen selected controller and a ready spot; if any
        // of the three is missing, onAdNotReadyToShow is reported.
        if (spot != null && spot.selectedUnitController
                is InneractiveFullscreenUnitController &&
            spot.isReady) {
            (spot.selectedUnitController
                    as InneractiveFullscreenUnitController).show(activity)
        } else onAdNotReadyToShow()
    }

    override fun onAdImpression(
        spot: InneractiveAdSpot?,
        impressionData: ImpressionData
    ) {
        creativeIdentifier = impressionData.creativeId
        // This one event reports the ad as shown and then reports its revenue; the impression
        // callback without data does nothing.
        onAdShown()
        reportImpressionRevenue(impressionData)
    }
}
