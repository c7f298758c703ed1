package com.velvovik.internal.content

/** Timing of fullscreen content shared by the requests and presenters. */
object ContentConfig {
    /**
     * Delay (ms) of the interstitial loaded callback, and the wait before a new load while it is
     * at least the request's window. 0: no delay.
     */
    @JvmStatic
    var interstitialTimeout: Int = 0
}
