// Stand-in for the Pangle (ByteDance) ads SDK, which no registry here serves. Only the members the
// velvovik adapter calls; Pangle's ad server cannot be reached, so every load fails with "no fill"
// (code 20001).
package com.bytedance.sdk.openadsdk.api

interface PangleAd {
    val mediaExtraInfo: Map<String, Any>?
}

interface PAGClientBidding {
    fun win(price: Double?)
    fun loss(price: Double?, reason: String?, winBidder: String?)
}

interface PAGLoadListener<T> {
    fun onAdLoaded(ad: T?)
    fun onError(code: Int, message: String?)
}

interface PAGAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}

internal fun <T> noFill(listener: PAGLoadListener<T>) = listener.onError(20001, "No fill")
