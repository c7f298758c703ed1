/*
 * Base for a consent platform: the manager fills in the activity, listener and policy settings,
 * and run shows the form on that activity or defers. Without a caller-given UI context the flow
 * follows tracked activities, moving to a newly resumed one, or to the one still active after its
 * own activity is destroyed. With a UI context, a missing or finishing activity is reported as
 * result 12. All results go to the consent flow manager's onPlatformResult.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import androidx.annotation.MainThread
import com.velvovik.internal.content.InterstitialPresenter
import com.velvovik.internal.services.SdkServices
import com.cleversolutions.ads.ConsentFlow

internal abstract class BaseConsentFlow : Runnable {
    var isForcePresent = false
    var dismissListener: ConsentFlow.OnDismissListener? = null
    var activity: Activity? = null
    var privacyPolicyUrl: String? = null
    var isUiContextGiven = false

    /**
     * 0 to present the flow on the main thread, any other value is reported as the result at once.
     */
    abstract fun getConsentState(): Int

    @MainThread
    abstract fun showConsentForm(activity: Activity)

    /** Consent is asked for again although a decision is stored (a forced presentation). */
    fun hasStoredConsent(): Boolean = isForcePresent

    fun setConsent(askAgain: Boolean) {
        isForcePresent = askAgain
    }

    /**
     * Counts every isRetryBlocked call: calls one to three return false, and the fourth and later
     * calls return true.
     */
    private var retryCount = 0

    /** Failed loads are retried at most [MAX_RETRIES] times per flow. */
    fun isRetryBlocked(): Boolean = ++retryCount > MAX_RETRIES

    fun currentActivity(): Activity? = activity

    @MainThread
    override fun run() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            if (isUiContextGiven) {
                reportResult(12)
            } else {
                if (SdkServices.isLogEnabled) Log.println(3, "CAS.AI", "Consent Flow: Waiting for the Activity")
            }
            return
        }
        // While an interstitial is shown, or the activity is the named ad activity, the pass
        // returns without a result, and the next resumed activity runs it again.
        if (!isUiContextGiven && (InterstitialPresenter.current != null || activity.javaClass.name == "com.google.android.gms.ads.AdActivity")) {
            return
        }
        if (SdkServices.isLogEnabled) {
            Log.println(3, "CAS.AI", "Consent Flow: Present on: ${activity.javaClass.name}")
        }
        showConsentForm(activity)
    }

    @MainThread
    open fun reportResult(result: Int) {
        SdkServices.consentFlowManager.onPlatformResult(this, result)
    }

    @MainThread
    fun onActivityResumed(activity: Activity) {
        if (!isUiContextGiven && activity != this.activity) {
            this.activity = activity
            run()
        }
    }

    @MainThread
    fun onActivityDestroyed(activity: Activity) {
        if (activity == this.activity) {
            // 14 is reported first; without a UI context the manager ignores it, and the flow is
            // rerun on the activity the tracker still holds.
            reportResult(14)
            val activeActivity = SdkServices.activityTracker().activityOrNull
            if (!isUiContextGiven && activeActivity != null && activity != activeActivity) {
                this.activity = activeActivity
                run()
            }
        }
    }

    private companion object {
        const val MAX_RETRIES = 3
    }
}
