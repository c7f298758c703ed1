/*
 * Turns a Chartboost cache result into an agent's load callbacks: a null error reports success,
 * and each error code is reported as a failure with a message and a numeric code.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.events.CacheError
import com.velvovik.mediation.MediationAgent

internal fun MediationAgent.handleLoadError(error: CacheError?) {
    if (error == null) {
        onAdLoaded()
    } else when (error.code) {
        CacheError.Code.NO_AD_FOUND -> onAdFailedToLoad(3)
        CacheError.Code.INTERNET_UNAVAILABLE, CacheError.Code.NETWORK_FAILURE ->
            onAdFailedToLoad(error.code.name, 2)
        CacheError.Code.BANNER_DISABLED ->
            onAdFailedToLoad("Disabled banner format", 6)
        // INTERNAL uses the exception's message, or the fixed country text when there is no
        // exception or no message.
        CacheError.Code.INTERNAL -> onAdFailedToLoad(error.exception?.message ?:
                "Current country not supported", 0)
        else -> onAdFailedToLoad("${error.code.name} ${error.exception}", 0)
    }
}
