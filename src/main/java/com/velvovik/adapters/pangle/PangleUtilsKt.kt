/*
 * Holds the shared load and error handling used by the Pangle agents.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationAgent

/**
 * Fails the load when the SDK returned no ad; otherwise records the creative id and stores the ad.
 * The cast requires the receiver to implement PangleAdHolder.
 */
internal fun MediationAgent.handleLoaded(ad: PangleAd?): Boolean {
    if (ad == null) {
        onAdFailedToLoad("Loaded but instance is lost", 0)
        return false
    }
    setCreativeIdentifier(ad.getCreativeId())
    (this as PangleAdHolder).ad = ad
    return true
}

internal fun MediationAgent.handleError(code: Int, message: String?) {
    // Maps SDK codes to mediation failures. Codes not listed go through isRecoverableError: for
    // example, 40001 fails with 6, while 500 fails with 0 and has " Code: 500" appended to the
    // message.
    when (code) {
        -16, 20001 -> {
            onAdFailedToLoad(message, 3)
        }
        10000 -> {
            onAdFailedToLoad("Not initialized", 0)
        }
        -2 -> onAdFailedToLoad(2)
        -11 -> onAdFailedToLoad(message, 1001, 0)
        601, 602 -> {
            onAdFailedToLoad(2)
        }
        else -> {
            if (isRecoverableError(code)) {
                onAdFailedToLoad(message, 6)
            } else {
                onAdFailedToLoad(message + " Code: $code", 0)
            }
        }
    }
}

fun isRecoverableError(code: Int): Boolean {
    // The upper bounds are exclusive, so the ranges are 40000 to 40034, -10 to -3, and 101 to 109.
    return code in 40000 until 40035 || code in -10 until -2 || code in 101 until 110
}

fun PangleAd?.getCreativeId(): String? {
    // Returns null when the ad, its extra info or a String tag_id is missing.
    return this?.mediaExtraInfo?.get("tag_id") as? String
}
