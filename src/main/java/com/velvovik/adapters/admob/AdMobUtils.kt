/*
 * Shared helpers for the AdMob agents: building an AdRequest that carries privacy extras, turning
 * AdValue paid events into revenue reports, and mapping LoadAdError codes onto the mediation
 * layer's failure codes.
 */
package com.velvovik.adapters.admob

import android.os.Bundle
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError

internal fun MediationUnit.createRequest(): AdRequest.Builder {
    val request = AdRequest.Builder()
    val extras = Bundle(2)
    // Comparing against false and true means a null answer adds no extra. The bundle is attached
    // only when at least one flag was set.
    if (privacySettings.hasConsentGDPR("AdMob") == false) {
        extras.putString("npa", "1")
    }
    if (privacySettings.isOutSaleCCPA("AdMob") == true) {
        extras.putInt("rdp", 1)
    }
    if (extras.size() > 0) {
        request.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
    }
    return request
}

internal fun MediationAgent.reportAdRevenue(value: AdValue) {
    // Micros are divided by one million; for example, 2500000 gives 2.5. Non-USD values and values
    // with zero precision are reported without an amount.
    if (value.currencyCode == "USD" && value.precisionType != 0) {
        val isExact = if (value.precisionType == 3) 1 else 0
        onAdRevenuePaid(value.valueMicros / 1000000.0, isExact)
    } else onAdRevenuePaid()
}

// Maps AdMob load error codes to the mediation error codes
internal fun MediationAgent.reportLoadError(error: LoadAdError) {
    when(error.code) {
        1 -> onAdFailedToLoad(error.message, 6)
        2 -> onAdFailedToLoad(2)
        3 -> onAdFailedToLoad(3)
        8,
        10,
        11 -> onAdFailedToLoad(error.message, 6)
        9 -> onAdFailedToLoad(3)
        else -> onAdFailedToLoad(error.message, 0)
    }
}
