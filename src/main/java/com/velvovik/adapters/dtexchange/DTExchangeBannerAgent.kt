/*
 * Loads a DT Exchange banner into a RelativeLayout for the mediation banner agent. requestAd
 * creates a view unit controller and an ad spot, registers this object as both listeners, and
 * loads either the bid token or a plain request for placementId. On a successful request the spot
 * must be ready and the controller must still exist; the controller then binds a new layout, and
 * that layout becomes the view. Expand and collapse events pause and resume the refresh timer, and
 * impression data supplies the creative id and the revenue.
 */
package com.velvovik.adapters.dtexchange

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velvovik.mediation.MediationBannerAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpot.RequestListener
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError

internal class DTExchangeBannerAgent(spotId: String, private val bidToken: String?)
    : MediationBannerAgent(spotId),
    RequestListener, InneractiveAdViewEventsListenerWithImpressionData {

    private var view: ViewGroup? = null

    override fun getView() = view
    private var spot: InneractiveAdSpot? = null

    private var unitController: InneractiveAdViewUnitController? = null

    init {
        isWaitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        unitController = null
        view = null
        // The spot is destroyed after the controller and view references are dropped; a second
        // call finds spot null and skips destroy.
        spot?.destroy()
        spot = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && spot != null
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        onAdClicked()
    }

    override fun onAdCollapsed(spot: InneractiveAdSpot?) {
        isRefreshTimerPause = false
    }

    override fun onAdEnteredErrorState(spot: InneractiveAdSpot?,
        errorStatus: AdDisplayError?) {
        // A display error is reported through onAdFailedToLoad with code 0 and the error's
        // message, which may be null.
        onAdFailedToLoad(errorStatus?.localizedMessage, 0)
    }

    override fun onAdExpanded(spot: InneractiveAdSpot?) {
        // Refresh stays paused while the banner is expanded and resumes in onAdCollapsed.
        isRefreshTimerPause = true
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    override fun onAdResized(spot: InneractiveAdSpot?) {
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
        val unitController = unitController
        // unitController is null once disposeAd has run, so a success that arrives after disposal
        // reports a failure instead of binding a view.
        if (spot == null || unitController == null) {
            onAdFailedToLoad("Request successful but ad is null", 0)
            return
        }
        // A spot that is not ready fails with code 1001 and leaves view unset.
        if (spot.isReady) {
            val view = RelativeLayout(contextService.context)
            view.layoutParams = createLayoutParams()
            unitController.bindView(view)
            this.view = view
            this.spot = spot
            onAdLoaded()
        } else onAdFailedToLoad("Request successful but ad is not ready", 1001)
    }

    override fun requestAd() {
        unitController = InneractiveAdViewUnitController().also {
            it.setEventsListener(this)
        }
        spot = InneractiveAdSpotManager.get().createSpot().also {
            it.addUnitController(unitController)
            it.setRequestListener(this)
            // A non-null bid token is loaded directly; with a null token the elvis branch sends a
            // request built from placementId instead.
            bidToken?.let { token ->
                it.loadAd(token)
            } ?: it.requestAd(InneractiveAdRequest(placementId))
        }
    }

    override fun onAdImpression(spot: InneractiveAdSpot?, impressionData: ImpressionData) {
        creativeIdentifier = impressionData.creativeId
        reportImpressionRevenue(impressionData)
    }
}
