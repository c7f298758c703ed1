/*
 * Shared helpers for the agents. Two request builders put the global targeting options and a fixed
 * set of adapter parameters into requests. reportLoadError turns load errors into mediation
 * failure calls, and reportRevenue turns impression data into a revenue report.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.TargetingOptions
import com.cleversolutions.ads.android.CAS
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject

private fun buildParameters(): HashMap<String, String> {
    // A new map is built on each call, naming the adapter, its version and the CAS SDK version.
    return hashMapOf(
        "adapter_network_name" to "cas",
        "adapter_version" to "26.1.0.0",
        "adapter_network_sdk_version" to CAS.getSDKVersion()
    )
}

fun buildRequestConfiguration(id: String): AdRequestConfiguration {
    val requestConfiguration = AdRequestConfiguration.Builder(id)

    CAS.targetingOptions.let { options ->
        if (options.age > 0) {
            requestConfiguration.setAge(options.age.toString())
        }

        if (options.gender == TargetingOptions.GENDER_MALE) {
            requestConfiguration.setGender("male")
        } else if (options.gender == TargetingOptions.GENDER_FEMALE) {
            requestConfiguration.setGender("female")
        }

        options.location?.let {
            requestConfiguration.setLocation(it)
        }
    }

    requestConfiguration.setParameters(buildParameters())
    return requestConfiguration.build()
}

/**
 * Used for banner views, while buildRequestConfiguration serves the interstitial and rewarded
 * loaders.
 */
fun buildAdRequest(): AdRequest {
    val requestBuilder = AdRequest.Builder()

    CAS.targetingOptions.let { options ->
        if (options.age > 0) {
            requestBuilder.setAge(options.age.toString())
        }

        if (options.gender == TargetingOptions.GENDER_MALE) {
            requestBuilder.setGender("male")
        } else if (options.gender == TargetingOptions.GENDER_FEMALE) {
            requestBuilder.setGender("female")
        }

        options.location?.let {
            requestBuilder.setLocation(it)
        }
    }

    requestBuilder.setParameters(buildParameters())
    return requestBuilder.build()
}

fun reportLoadError(agent: MediationAgent, error: AdRequestError) {
    // Translates the Yandex request error code into the mediation error code
    when (error.code) {
        // Only code 2 and the default case pass on the description; codes 3 and 4 are reported by
        // code alone.
        2 ->
            agent.onAdFailedToLoad(error.description, 6)
        3 ->
            agent.onAdFailedToLoad(2)
        4 ->
            agent.onAdFailedToLoad(3)
        else -> {
            agent.onAdFailedToLoad(error.description, 0)
        }
    }
}

fun reportRevenue(agent: MediationAgent, data: ImpressionData?) {
    if (data != null) {
        try {
            if (data.rawData.isNotEmpty()) {
                // optDouble yields NaN when the key is missing or not a number, which falls
                // through to the report without an amount. Empty data and parse failures do the
                // same, the latter after a warning.
                val revenue = JSONObject(data.rawData).optDouble("revenueUSD")
                if (!revenue.isNaN()) {
                    agent.onAdRevenuePaid(revenue, 0)
                    return
                }
            }
        } catch (e: Throwable) {
            agent.warning(e.toString())
        }
    }
    agent.onAdRevenuePaid()
}
