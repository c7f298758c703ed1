package com.velvovik.internal.integration

import android.app.Activity
import com.velvovik.internal.impl.MediationCore
import com.velvovik.internal.services.SdkServices
import com.cleversolutions.ads.AdType
import java.lang.ref.WeakReference

/**
 * What the integration page shows: the state of one manager as the app set it up. The activity
 * it was asked from is held weakly.
 */
class IntegrationRequest(activity: Activity, val manager: MediationCore) {

    /**
     * Weak, so the request does not keep the activity alive; activity reads null after it is
     * collected.
     */
    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()

    /** One line per fact, e.g. "Interstitial: enabled, ready". */
    fun describe(): String = buildString {
        append("Manager: ").append(manager.managerID).append('\n')
        append("Initialized: ").append(manager.isInitialized).append('\n')
        append("Test ad mode: ").append(manager.isDemoAdMode()).append('\n')
        // The line is left out when the manager has no config name.
        manager.configName?.let { append("Config: ").append(it).append('\n') }
        // Counts the registered adapters; 0 when none is registered.
        append("Adapters: ").append(SdkServices.adapters().all().size).append('\n')
        // Null leaves out the ready part, so the line reads just "Banner: enabled" or "Banner:
        // disabled".
        appendType(AdType.Banner, null)
        appendType(AdType.Interstitial, manager.isInterstitialReady)
        appendType(AdType.Rewarded, manager.isRewardedAdReady())
    }

    private fun StringBuilder.appendType(type: AdType, ready: Boolean?) {
        append(type.name).append(": ")
        append(if (manager.isEnabled(type)) "enabled" else "disabled")
        if (ready != null) append(if (ready) ", ready" else ", not ready")
        append('\n')
    }
}
