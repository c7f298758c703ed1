/*
 * Turns a VungleError from a failed load into the agent's onAdFailedToLoad call, grouping numeric
 * error codes into a few fixed outcomes.
 */
package com.velvovik.adapters.vungle

import com.velvovik.mediation.MediationAgent
import com.vungle.ads.VungleError

internal fun MediationAgent.reportLoadError(error: VungleError) {
    when (error.code) {
        2, 500, 10003, 10013, 10019, 10028, 10034, 10035 -> onAdFailedToLoad(error.errorMessage, 6)
        304 -> {
            onAdFailedToLoad("Ad Expired", 1001, 0)
        }
        10001 -> onAdFailedToLoad(3)
        10020, 10024, 10038, 10033, 10011 -> {
            onAdFailedToLoad(2)
        }
        10008 -> {
            onAdFailedToLoad("Instance already presenting or loading", 0, 5000)
        }
        else -> onAdFailedToLoad(error.errorMessage, 0)
    }
}
