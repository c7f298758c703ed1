/*
 * Runs at most one consent flow at a time and reports its status to a dismiss listener. Builder
 * settings are merged into a pending flow that onConsentDataReceived presents once on the main
 * thread, and presentFlow can also be called directly. presentFlow picks the UMP platform or the
 * simple dialog, configures it, and either runs it or reports its immediate result. Results come
 * back through onPlatformResult, which may retry or ignore them; otherwise resetThenDismiss clears
 * the platform and notifies from a posted task. A non-null platform marks a flow in progress.
 */
package com.velvovik.internal.consent

import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.AdContainerBase
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.impl.MediationManagerBuilder
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.ConsentFlow
import com.google.android.ump.UserMessagingPlatform

internal class ConsentFlowManager : AdContainerBase {

    override val flowName: String
        get() = "Consent Flow"

    var isPresenting = false
        private set
    var platform: BaseConsentFlow? = null
        private set

    /**
     * Starts as a default flow and is set to null when first consumed, so automatic presentation
     * happens at most once.
     */
    private var pendingFlow: ConsentFlow? = ConsentFlow()
    private var consentStatus = 1

    fun mergeFlowSettings(builder: MediationManagerBuilder) {
        // Nothing is merged once the pending flow has been consumed or dropped.
        val consentFlowBuilder = pendingFlow ?: return
        val flowSettings = builder.consentFlow ?: return
        if (!flowSettings.isEnabled()) {
            if (SdkServices.isLogEnabled) Log.println(3, "CAS.AI", "Consent Flow: Auto present disabled")
            pendingFlow = null
            return
        }
        flowSettings.getDismissListener()?.let {
            consentFlowBuilder.withDismissListener(it)
        }
        flowSettings.uiContext?.let {
            consentFlowBuilder.withUIContext(it)
        }
        flowSettings.getPrivacyPolicyUrl()?.let {
            consentFlowBuilder.withPrivacyPolicy(it)
        }
    }

    @WorkerThread
    fun onConsentDataReceived(data: AdRequestData) {
        consentStatus = data.consentStatus
        // After the first call, only consentStatus is updated.
        val flowSettings = pendingFlow ?: return
        pendingFlow = null
        if (!flowSettings.isEnabled()) return

        // Status 0 ends the flow at once: the listener gets 5 if GDPR applies, otherwise 4.
        if (consentStatus == 0) {
            val dismissListener = flowSettings.getDismissListener()
            notifyStatus(
                if (SdkServices.settings.isAppliesGDPR) 5 else 4,
                dismissListener
            )
            return
        }
        if (SdkServices.isLogEnabled) Log.println(3, "CAS.AI", "Consent Flow: Presented automatically")

        // Set before the hop to the main thread, so isPresenting is already true while presentFlow
        // waits to run.
        isPresenting = true
        CASHandler.main {
            presentFlow(flowSettings, false)
        }
    }

    fun presentFlow(flowSettings: ConsentFlow, forcePresent: Boolean) {
        pendingFlow = null

        // A second request while a platform exists gets 13 on its own listener and leaves the
        // running flow untouched.
        platform?.let {
            notifyStatus(13, flowSettings.getDismissListener())
            return
        }

        if (consentStatus == 0) {
            // Clears state with no listener; the caller's listener is notified directly below with
            // 4 or 5, by the same rule as in onConsentDataReceived.
            resetThenDismiss(5, null)
            val platformDismissListener = flowSettings.getDismissListener()
            notifyStatus(
                if (!SdkServices.settings.isAppliesGDPR) 4 else 5,
                platformDismissListener
            )
            return
        }

        val passedActivity = flowSettings.uiContext
        // A caller-given uiContext wins over the tracked activity, and isUIContext records which
        // one was used.
        val activity = passedActivity ?: SdkServices.activityTracker().activityOrNull
        val isUIContext = passedActivity != null
        if (passedActivity != null) SdkServices.setUiActivity(passedActivity)
        val context = activity?.applicationContext ?: SdkServices.activityTracker().contextOrNull
        // Without any context, the flow fails with 12 before a platform is created.
        if (context == null) {
            resetThenDismiss(12, null)
            notifyStatus(12, flowSettings.getDismissListener())
            return
        }
        isPresenting = true
        // Any Throwable from loading the UMP class leaves umpClass null, which selects the simple
        // dialog.
        val umpClass = try {
            UserMessagingPlatform::class.java
        } catch (ignored: Throwable) {
            null
        }
        // UMP is used only when its class loaded and either consentStatus is 2 or vendor consents
        // are stored.
        val umpPlatform =
            if (umpClass != null
                && (consentStatus == 2 || ConsentPreferences.hasVendorConsents())
            ) {
                if (SdkServices.isLogEnabled) {
                    Log.println(3, "CAS.AI", "Consent Flow: Google User Messaging platform")
                }
                try {
                    ConsentDialogFactory.createConsentPlatform(context)
                } catch (e: Exception) {
                    null
                }
            } else null
        // Falls back to the simple dialog when UMP is missing or could not be created
        val platform = umpPlatform ?: run {
            if (SdkServices.isLogEnabled) Log.println(3, "CAS.AI", "Consent Flow: Simple GDPR platform")
            DialogConsentFlow()
        }
        platform.isForcePresent = forcePresent
        platform.dismissListener = flowSettings.getDismissListener()
        platform.privacyPolicyUrl = flowSettings.getPrivacyPolicyUrl()
        platform.activity = activity
        platform.isUiContextGiven = isUIContext
        // Assigned before getConsentState, because an immediate reportResult goes to
        // onPlatformResult, which drops results from any platform other than this.platform.
        this.platform = platform

        val flowType = platform.getConsentState()
        if (flowType == 0) {
            CASHandler.main(platform)
        } else {
            platform.reportResult(flowType)
        }
    }

    @MainThread
    fun onPlatformResult(platform: BaseConsentFlow, result: Int) {
        // Results from a platform that was replaced or already cleared are dropped.
        if (this.platform != platform) {
            return
        }
        if (!platform.isUiContextGiven) {
            // Without a UI context, 14 is ignored because onActivityDestroyed may move the flow to
            // another activity. A 12 with an activity still set shows the form again after 500 on
            // that activity, unless the platform or its activity changed meanwhile.
            when (result) {
                14 ->  return
                12 -> {
                    val activity = platform.activity
                    if (activity != null) {
                        CASHandler.main(500) {
                            if (this.platform != platform || activity != platform.activity) return@main
                            platform.showConsentForm(activity)
                        }
                        return
                    }
                }
            }
        }

        // Other results, and every result when a UI context was given, end the flow.
        resetThenDismiss(result, platform.dismissListener)
        platform.activity = null
        platform.dismissListener = null
    }

    private fun resetThenDismiss(
        result: Int,
        platformDismissListener: ConsentFlow.OnDismissListener?
    ) {
        // Cleared at once so a new presentFlow can start; the status reaches the listener only
        // from the posted task.
        platform = null
        isPresenting = false
        CASHandler.post {
            // The raw result goes through resolveStatus, and that value is what the log and the
            // listener see.
            val resultStatus = SdkServices.settings.resolveStatus(result)
            isPresenting = false
            notifyStatus(resultStatus, platformDismissListener)
            SdkServices.onConsentFlowClosed()
        }
    }

    private fun notifyStatus(status: Int, listener: ConsentFlow.OnDismissListener?) {
        if (SdkServices.isLogEnabled) {
            Log.println(
                3,
                "CAS.AI",
                "Consent Flow: " + "Status: " + when (status) {
                    3 -> "obtained"
                    4 -> "not required"
                    5 -> "unavailable"
                    12 -> "failed without UI Context"
                    13 -> "failed due to another dialog already shown"
                    else -> "failed internal"
                }
            )
        }
        if (listener == null) return
        // The listener runs on the main thread, and its exceptions are logged rather than
        // rethrown.
        CASHandler.main {
            try {
                listener.onConsentFlowDismissed(status)
            } catch (ex: Throwable) {
                Log.e("CAS.AI", "Consent Flow on dismiss listener error: ${ex.javaClass.name}", ex)
            }
        }
    }
}
