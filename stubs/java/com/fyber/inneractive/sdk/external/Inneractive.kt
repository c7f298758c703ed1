// Stand-in for the DT Exchange (Fyber Marketplace) SDK, which no registry here serves. Only the
// members the velvovik adapter calls; the Fyber ad server cannot be reached, so the SDK never
// initializes and every ad request fails with NO_FILL.
package com.fyber.inneractive.sdk.external

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Error codes and listener shapes follow the Fyber SDK, but the spots, controllers and setters
 * here keep only a request listener and an events listener. Every failure is reported
 * synchronously, inside the call that asked for it, not later as in the SDK.
 */
enum class InneractiveErrorCode {
    CONNECTION_ERROR, CONNECTION_TIMEOUT, NO_FILL, SERVER_INVALID_RESPONSE, SERVER_INTERNAL_ERROR,
    SDK_INTERNAL_ERROR, CANCELLED, INVALID_INPUT, UNSPECIFIED, LOAD_TIMEOUT, IN_FLIGHT_TIMEOUT,
    SDK_NOT_INITIALIZED, SDK_NOT_INITIALIZED_OR_CONFIG_ERROR, UNKNOWN_APP_ID,
    ERROR_CONFIGURATION_MISMATCH, ERROR_CONFIGURATION_NO_SUCH_SPOT, SPOT_DISABLED, UNSUPPORTED_SPOT
}

class ImpressionData(val creativeId: String?, val pricing: Pricing) {
    class Pricing(val value: Double, val currency: String?)
}

class InneractiveAdRequest(val spotId: String)

interface InneractiveAdSpot {
    interface RequestListener {
        fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?)
        fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, errorCode: InneractiveErrorCode?)
    }

    val isReady: Boolean
    val selectedUnitController: InneractiveUnitController<*>?
    fun addUnitController(controller: InneractiveUnitController<*>?)
    fun setRequestListener(listener: RequestListener?)
    fun loadAd(bidToken: String)
    fun requestAd(request: InneractiveAdRequest)
    fun destroy()
}

class InneractiveAdSpotManager private constructor() {
    private class NoFillSpot : InneractiveAdSpot {
        private var listener: InneractiveAdSpot.RequestListener? = null
        override val isReady = false
        override val selectedUnitController: InneractiveUnitController<*>? = null
        override fun addUnitController(controller: InneractiveUnitController<*>?) {}
        override fun setRequestListener(listener: InneractiveAdSpot.RequestListener?) {
            this.listener = listener
        }
        override fun loadAd(bidToken: String) = noFill()
        override fun requestAd(request: InneractiveAdRequest) = noFill()
        override fun destroy() {}
        private fun noFill() {
            listener?.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL)
        }
    }

    fun createSpot(): InneractiveAdSpot = NoFillSpot()

    companion object {
        private val instance = InneractiveAdSpotManager()
        @JvmStatic fun get() = instance
    }
}

open class InneractiveUnitController<L> {
    class AdDisplayError(message: String?) : Exception(message)

    var eventsListener: L? = null
        private set

    fun setEventsListener(listener: L?) {
        eventsListener = listener
    }
}

interface InneractiveUnitListener {
    fun onAdImpression(spot: InneractiveAdSpot?)
    fun onAdClicked(spot: InneractiveAdSpot?)
    fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?)
    fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?)
    fun onAdEnteredErrorState(spot: InneractiveAdSpot?, errorStatus: InneractiveUnitController.AdDisplayError?)
    fun onAdImpression(spot: InneractiveAdSpot?, impressionData: ImpressionData)
}

interface InneractiveAdViewEventsListenerWithImpressionData : InneractiveUnitListener {
    fun onAdExpanded(spot: InneractiveAdSpot?)
    fun onAdResized(spot: InneractiveAdSpot?)
    fun onAdCollapsed(spot: InneractiveAdSpot?)
}

interface InneractiveFullscreenAdEventsListenerWithImpressionData : InneractiveUnitListener {
    fun onAdDismissed(spot: InneractiveAdSpot?)
}

fun interface InneractiveFullScreenAdRewardedListener {
    fun onAdRewarded(spot: InneractiveAdSpot?)
}

class InneractiveAdViewUnitController : InneractiveUnitController<InneractiveAdViewEventsListenerWithImpressionData>() {
    fun bindView(view: ViewGroup) {}
}

class InneractiveFullscreenVideoContentController

class InneractiveFullscreenUnitController :
    InneractiveUnitController<InneractiveFullscreenAdEventsListenerWithImpressionData>() {
    fun addContentController(controller: InneractiveFullscreenVideoContentController) {}
    /**
     * The rewarded listener is dropped, so onAdRewarded is never called; show displays nothing.
     */
    fun setRewardedListener(listener: InneractiveFullScreenAdRewardedListener?) {}
    fun show(activity: Activity) {}
}

class InneractiveUserConfig {
    enum class Gender { MALE, FEMALE }

    /**
     * Age and gender are discarded, not kept for targeting; each setter just returns the config
     * for chaining.
     */
    fun setAge(age: Int) = this
    fun setGender(gender: Gender) = this

    companion object {
        @JvmStatic fun ageIsValid(age: Int) = age in 1..120
    }
}

object InneractiveAdManager {
    enum class FyberInitStatus { SUCCESSFULLY, FAILED_NO_KITS_DETECTED, FAILED, INVALID_APP_ID }

    fun interface OnFyberMarketplaceInitializedListener {
        fun onFyberMarketplaceInitialized(status: FyberInitStatus)
    }

    @JvmStatic fun setMediationName(name: String) {}
    @JvmStatic fun setMediationVersion(version: String) {}
    @JvmStatic fun setUserParams(config: InneractiveUserConfig) {}
    @JvmStatic fun setUserId(id: String) {}
    @JvmStatic fun setGdprConsent(consent: Boolean) {}
    @JvmStatic fun setGdprConsentString(consent: String) {}
    @JvmStatic fun setUSPrivacyString(value: String?) {}
    @JvmStatic fun currentAudienceIsAChild() {}
    @JvmStatic fun setMuteVideo(muted: Boolean) {}
    @JvmStatic fun setLogLevel(level: Int) {}
    @JvmStatic fun wasInitialized() = false

    /** The Fyber server cannot be reached: initialization fails. */
    @JvmStatic
    fun initialize(context: Context, appId: String, listener: OnFyberMarketplaceInitializedListener) {
        // Context and appId are ignored, and the listener runs before initialize returns, whereas
        // the SDK answers asynchronously.
        listener.onFyberMarketplaceInitialized(FyberInitStatus.FAILED)
    }
}
