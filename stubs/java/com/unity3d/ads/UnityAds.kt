// Stand-in for the Unity Ads SDK, which no registry here serves. Only the members the velvovik
// adapter calls; Unity's ad server cannot be reached, so every load answers "no fill".
package com.unity3d.ads

import android.app.Activity

object UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    enum class UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION,
        ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT
    }

    @JvmStatic
    fun load(placementId: String, options: UnityAdsLoadOptions, listener: IUnityAdsLoadListener) {
        // Always fails with NO_FILL at once in this stub, where Unity Ads would request an ad for
        // the placement.
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill")
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, options: UnityAdsShowOptions,
             listener: IUnityAdsShowListener) {
        // Always fails with NOT_READY in this stub, and nothing is shown.
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not ready")
    }
}

open class UnityAdsBaseOptions {
    var objectId: String? = null
}

class UnityAdsLoadOptions : UnityAdsBaseOptions()

class UnityAdsShowOptions : UnityAdsBaseOptions()

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)
    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?)
    fun onUnityAdsShowStart(placementId: String?)
    fun onUnityAdsShowClick(placementId: String?)
    fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?)
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
}
