/*
 * Forwards AdMob full-screen events and paid revenue to one mediation agent. Click, dismiss, show
 * failure, impression and revenue each map to a single agent call.
 */
package com.velvovik.adapters.admob

import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

internal class AdMobFullScreenListener(
    private val agent: MediationAgent
) : FullScreenContentCallback(), OnPaidEventListener {

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        agent.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
        // The AdMob error is reduced to its message inside a plain Exception, and its code is not
        // passed on.
        agent.onAdFailedToShow(Exception(error.message))
    }

    override fun onAdImpression() {
        agent.onAdShown()
    }

    override fun onPaidEvent(value: AdValue) {
        agent.reportAdRevenue(value)
    }
}
