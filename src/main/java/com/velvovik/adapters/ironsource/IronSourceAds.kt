/*
 * Shared helpers for the IronSource adapters: a weak reference slot for a banner layout, a mapping
 * from a banner agent's size id to an IronSource banner size, and two extensions that turn
 * IronSource impression and error data into the mediation agent's revenue and load-failure
 * reports. Neither extension keeps state. Each one reads its arguments and makes at most one
 * report call on the agent.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError

import java.lang.ref.WeakReference

internal var layoutRef: WeakReference<IronSourceBannerLayout>? = null

internal val MediationBannerAgent.bannerSize: ISBannerSize
    get() = when (sizeId) {
        1 -> ISBannerSize.LARGE
        2 -> ISBannerSize.RECTANGLE
        else -> ISBannerSize.BANNER
    }

internal fun MediationAgent.reportImpressionRevenue(
    impression: ImpressionData,
    adInfo: AdInfo?
) {
    // Impressions from another instance are ignored. When adInfo is null its id reads as null, so
    // only an impression whose instanceId is also null gets through.
    if (impression.instanceId != adInfo?.instanceId) return
    val revenue = impression.revenue
    // Missing revenue is still reported, as 0.0 with precision 2. Otherwise a precision string of
    // exactly "BID" maps to 1, and any other string, null included, maps to 0.
    if (revenue == null)
        onAdRevenuePaid(0.0, 2)
    else
        onAdRevenuePaid(revenue, if (impression.precision == "BID") 1 else 0)
}

internal fun MediationAgent.reportLoadError(it: IronSourceError?) {
    val code = it?.errorCode
    // The groups below are checked in order. A code in no group reaches the last branch, which
    // appends the code to the message, so code 999 with message "x" gives "x Code: 999".
    if (it == null || code == null) {
        onAdFailedToLoad("Null error", 0)
    } else if (code == 509
        || code == 1024
        || code == 1035
        || code == 606
        || code == 1058
        || code == 1158
        || code == 510
    ) {
        onAdFailedToLoad(3)
    } else if (code == 520) {
        onAdFailedToLoad(2)
    } else if (code == 524 || code == 526) {
        onAdFailedToLoad(1004)
    } else if (code == 604) {
        onAdFailedToLoad("Frequency capped", 0, 10000)
    } else if (code == 1057) {
        onAdFailedToLoad("Expired ads", 1001, 0)
    } else if (code == 508
        || code == 600
        || code == 601
        || code == 602
        || code == 603
        || code == 607
        || code == 1010
    ) {
        onAdFailedToLoad("Not initialized", 0, 10000)
    } else if (code == 527
        || code == 501
        || code == 502
        || code == 505
        || code == 506
        || code == 615
        || code == 616
        || code == 1020
        || code == 1021
        || code == 1029
        || code == 1031
    ) {
        onAdFailedToLoad(it.errorMessage, 6)
    } else {
        onAdFailedToLoad(it.errorMessage + " Code: " + code, 0)
    }
}
