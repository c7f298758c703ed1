// Stand-in for the InMobi ads SDK, which no registry here serves. Only the members the velvovik
// adapter calls; InMobi's ad server cannot be reached, so every load and preload fails with
// "no fill".
package com.inmobi.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.inmobi.ads.listeners.BannerAdEventListener
import com.inmobi.ads.listeners.InterstitialAdEventListener
import org.json.JSONObject

/**
 * Listeners are called synchronously inside load and preload, and extras, auto-refresh and
 * animation settings are discarded, unlike the SDK, which applies them.
 */
class AdMetaInfo(val creativeID: String?, val bid: Double, val bidInfo: JSONObject)

class InMobiAdRequestStatus(val statusCode: StatusCode) {
    enum class StatusCode {
        NO_ERROR, NETWORK_UNREACHABLE, NO_FILL, REQUEST_INVALID, REQUEST_PENDING, REQUEST_TIMED_OUT,
        INTERNAL_ERROR, SERVER_ERROR, AD_ACTIVE, EARLY_REFRESH_REQUEST, MISSING_REQUIRED_DEPENDENCIES
    }

    val message: String? get() = statusCode.name
}

private fun noFill() = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)

class PreloadManager(private val preload: () -> Unit, private val load: () -> Unit) {
    fun preload() = preload.invoke()
    fun load() = load.invoke()
}

class InMobiBanner(context: Context, placementId: Long) : FrameLayout(context) {
    enum class AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA, ROTATE_VERTICAL_AXIS }

    private var listener: BannerAdEventListener? = null

    val preloadManager = PreloadManager({ listener?.onAdFetchFailed(this, noFill()) }, ::load)

    fun setExtras(extras: Map<String, String>) {}
    fun setEnableAutoRefresh(enabled: Boolean) {}
    fun setAnimationType(type: AnimationType) {}
    fun setListener(listener: BannerAdEventListener) {
        this.listener = listener
    }

    fun load() {
        listener?.onAdLoadFailed(this, noFill())
    }

    fun destroy() {}
}

class InMobiInterstitial(activity: Activity, placementId: Long, private val listener: InterstitialAdEventListener) {
    val preloadManager = PreloadManager({ listener.onAdFetchFailed(this, noFill()) }, ::load)

    fun setExtras(extras: Map<String, String>) {}

    fun load() {
        listener.onAdLoadFailed(this, noFill())
    }

    /**
     * isReady is always false, so show does nothing.
     */
    fun isReady() = false
    fun show() {}
}
