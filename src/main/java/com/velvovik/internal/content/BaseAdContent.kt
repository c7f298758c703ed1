/*
 * Keeps the shown, impression and completed state of one ad as bits in a single flags field, and
 * turns agent events into tracking calls and callback dispatches. reportShown and reportImpression
 * both check and then set the impression bit, so only one impression is tracked until
 * clearImpressionFlag runs. trackEvent sends analytics only when analytics are enabled, the
 * agent's network is not empty and the controller has a manager.
 */
package com.velvovik.internal.content

import androidx.annotation.WorkerThread
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdPaidCallback

abstract class BaseAdContent(
    val controller: MediationRequest,
    var callback: AdCallback?
) {
    // Bit 1: shown, bit 2: impression reported, bit 4: completed
    private var flags: Int = 0

    fun isCompleted() = flags and 4 == 4
    fun isShown() = flags and 1 == 1

    fun setCompleted() {
        flags = flags or 4
    }

    fun clearImpressionFlag() {
        // Clearing bit 2 lets the next reportImpression or reportPaidImpression track again, but
        // reportShown still returns early while bit 1 is set.
        flags = flags and 2.inv()
    }

    open fun onAgentAttached(agent: MediationAgent) {

    }

    @WorkerThread
    open fun onAgentError(agent: MediationAgent, error: Throwable) {
        // Sets bits 1 and 2 and clears bit 4, so later reportShown and reportImpression calls
        // return without tracking or dispatching.
        flags = 3
    }

    fun reportPaidImpression(agent: MediationAgent) {
        if (flags and 2 != 2) {
            // The value is the cpm spread over one impression: a cpm of 2.5 gives 0.0025.
            reportImpression(agent, agent.cpm / 1000.0, agent.priceAccuracy)
        }
    }

    fun reportShown(agent: MediationAgent) {
        if (flags and 1 == 1) {
            return
        }
        flags = flags or 1
        val info = ImpressionInfo(agent)
        val creativeId = info.creativeIdentifier
        if (creativeId != null) agent.log("Shown creative: $creativeId")
        else agent.log("Shown")

        val dispatcher = CallbackDispatcher(callback)
        // When the agent waits for payments or an impression is already reported, only dispatch 5
        // is sent and nothing is tracked, which leaves the impression to reportImpression.
        if (agent.isWaitForPayments || flags and 2 == 2) {
            dispatcher.dispatch(5, info)
            return
        }

        // Setting bit 2 before tracking keeps a later reportImpression from counting the same
        // impression again.
        flags = flags or 2
        val formattedPrice = SdkServices.formatForPrice.format(info.price)
        agent.log("Impression: $formattedPrice")
        SdkServices.trackImpression(info, info.adType.name)
        dispatcher.dispatch(7, info)
    }

    fun reportImpression(agent: MediationAgent, value: Double, precision: Int) {
        if (flags and 2 == 2) {
            return  // Already reported
        }

        flags = flags or 2
        val impressionInfo = ImpressionInfo(agent, value, precision)
        val impressionPrice = SdkServices.formatForPrice.format(impressionInfo.price)
        agent.log("Impression: $impressionPrice")
        SdkServices.trackImpression(impressionInfo, impressionInfo.adType.name)
        val listener = callback
        // Only a callback that is also an AdPaidCallback gets dispatch 6; the impression is
        // tracked either way.
        if (listener is AdPaidCallback) {
            CallbackDispatcher(listener).dispatch(6, impressionInfo)
        }
    }

    fun reportClick(agent: MediationAgent) {
        agent.log("Click")
        trackEvent("Click", agent)
        CallbackDispatcher(callback).dispatch(0, Unit)
    }

    fun trackEvent(action: String, agent: MediationAgent) {
        if (SdkServices.isAnalyticsDisabled()) {
            return
        }
        // The event is dropped when the agent's network is empty or the controller has no manager,
        // because the config token comes from that manager.
        if (!agent.network.isEmpty()) {
            controller.manager?.let {
                SdkServices.analytics.reportEvent(agent, action, it.configToken)
            }
        }
    }
}
