/*
 * Drives a Unity Ads full-screen placement through the static UnityAds load and show calls, acting
 * as its own load and show listener. A request runs on the main thread and tags the load with a
 * new UUID, and showAd later reuses that same UUID as the show objectId. Load errors are mapped to
 * base error codes. Show callbacks become shown, clicked, completed, closed or failed-to-show
 * events.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

internal class UnityInterstitialAgent(placementId: String)
    : MediationAgent(placementId), IUnityAdsLoadListener, IUnityAdsShowListener {

    /**
     * creativeIdentifier must survive until showAd, which sends it again so the show matches this
     * load.
     */
    override fun onRequestMainThread() {
        creativeIdentifier = UUID.randomUUID().toString()
        val loadOptions = UnityAdsLoadOptions()
        loadOptions.objectId = creativeIdentifier
        UnityAds.load(placementId, loadOptions, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // NO_FILL and TIMEOUT pass bare codes 3 and 2, and INVALID_ARGUMENT keeps the message with
        // code 6. INITIALIZE_FAILED and all other errors use code 0.
        when (error) {
            UnityAds.UnityAdsLoadError.NO_FILL -> onAdFailedToLoad(3)

            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> onAdFailedToLoad(message, 6)

            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> onAdFailedToLoad("Not initialized", 0)

            UnityAds.UnityAdsLoadError.TIMEOUT -> onAdFailedToLoad(2)

            else -> onAdFailedToLoad(message, 0)
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // A skipped or otherwise unfinished show still closes the ad; only the COMPLETED state
        // also reports completion.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Failures for other placements, or with a null error or message, are dropped. Timeouts,
        // internal errors and messages containing "Show Invocation Timeout" are also dropped, so
        // none of these fires onAdFailedToShow.
        if (placementId != this.placementId) return
        if (null == error || null == message) return

        if (error != UnityAds.UnityAdsShowError.TIMEOUT
            && error != UnityAds.UnityAdsShowError.INTERNAL_ERROR
            && message.indexOf("Show Invocation Timeout") < 0
        ) {
            onAdFailedToShow(Exception(message))
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        onAdShown()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // Showing on a finishing activity is refused at once, without calling UnityAds.show.
        if (activity.isFinishing) {
            onAdFailedToShow(Error("Target activity is finishing"))
            return
        }

        val showOptions = UnityAdsShowOptions()
        showOptions.objectId = creativeIdentifier
        UnityAds.show(activity, placementId, showOptions, this)
    }

}
