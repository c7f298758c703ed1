/*
 * Turns DT Exchange impression and load-failure callbacks into MediationAgent reports. Revenue is
 * forwarded with its value only when priced in USD, and each group of InneractiveErrorCode values
 * is mapped to one numeric failure code with a message.
 */
package com.velvovik.adapters.dtexchange

import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

fun MediationAgent.reportImpressionRevenue(data: ImpressionData) {
    // A value in any other currency is not passed on, so revenue is reported with no amount.
    if (data.pricing.currency == "USD") {
        onAdRevenuePaid(data.pricing.value, 0)
    } else {
        onAdRevenuePaid()
    }
}

fun MediationAgent.reportLoadError(error: InneractiveErrorCode?) {
    when (error) {
        // A null code is treated like NO_FILL, so both report code 3 with no message.
        null, InneractiveErrorCode.NO_FILL -> {
            onAdFailedToLoad(3)
        }
        InneractiveErrorCode.CONNECTION_TIMEOUT,
        InneractiveErrorCode.CONNECTION_ERROR,
        InneractiveErrorCode.LOAD_TIMEOUT,
        InneractiveErrorCode.IN_FLIGHT_TIMEOUT -> {
            onAdFailedToLoad(error.toString(), 2)
        }
        InneractiveErrorCode.UNKNOWN_APP_ID,
        InneractiveErrorCode.INVALID_INPUT,
        InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH,
        InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT,
        InneractiveErrorCode.SPOT_DISABLED,
        InneractiveErrorCode.UNSUPPORTED_SPOT -> {
            onAdFailedToLoad(error.toString(), 6)
        }
        // Both initialization codes send a fixed text instead of the enum name.
        InneractiveErrorCode.SDK_NOT_INITIALIZED,
        InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR -> {
            onAdFailedToLoad("Not initialized", 0)
        }
        else -> {
            onAdFailedToLoad(error.toString(), 0)
        }
    }
}
