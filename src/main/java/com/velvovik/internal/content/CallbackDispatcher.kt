/*
 * Maps integer event codes onto AdCallback methods and delivers them on the main thread. dispatch
 * stores the code and payload in the instance, then posts the instance through CASHandler.main.
 * run later reads those fields and hands them to the companion invoke. invoke turns each compound
 * code into two calls and logs, rather than rethrows, any exception the callback raises.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdStatusHandler

internal const val AD_CLICKED = 0
internal const val AD_COMPLETED = 1
internal const val AD_CLOSED = 2
internal const val AD_SHOW_FAILED = 3
internal const val AD_CLOSED_AFTER_ERROR = 4
internal const val AD_SHOWN = 5
internal const val AD_PAID = 6
internal const val AD_SHOWN_PAID = 7

/**
 * Each instance holds a single pending event, and callers here create a new one per event; a
 * second dispatch before run would replace the first.
 */
internal class CallbackDispatcher(private val callback: AdCallback?) : Runnable {

    private var payload: Any = Unit
    private var eventCode = -1

    override fun run() {
        val callback = callback ?: return
        invoke(callback, eventCode, payload)
    }

    fun dispatch(code: Int, o: Any) {
        eventCode = code
        payload = o
        // With a null callback nothing is posted, so the stored payload is never read.
        if (callback != null) {
            CASHandler.main(this)
        }
    }

    companion object {
        private fun invoke(
            callback: AdCallback,
            code: Int,
            o: Any
        ) {
            try {
                when (code) {
                    AD_CLICKED -> callback.onClicked()
                    AD_COMPLETED -> callback.onComplete()
                    AD_CLOSED -> callback.onClosed()
                    AD_SHOW_FAILED -> callback.onShowFailed(o as String)
                    // Sends the failure before the close, with the same payload, which must be a
                    // String for the first call to succeed.
                    AD_CLOSED_AFTER_ERROR -> run {
                        invoke(callback, AD_SHOW_FAILED, o)
                        invoke(callback, AD_CLOSED, o)
                    }
                    AD_SHOWN -> callback.onShown(o as AdStatusHandler)
                    // Revenue reaches only callbacks that also implement AdPaidCallback; other
                    // callbacks are skipped without any error.
                    AD_PAID -> (callback as? AdPaidCallback)?.let {
                        it.onAdRevenuePaid(o as AdStatusHandler)
                    }
                    AD_SHOWN_PAID -> run {
                        invoke(callback, AD_SHOWN, o)
                        invoke(callback, AD_PAID, o)
                    }
                    else -> {}
                }
            } catch (th: Throwable) {
                Log.e(
                    "CAS.AI",
                    "Callback: $code: ${th.javaClass.name}",
                    th
                )
            }
        }
    }
}
