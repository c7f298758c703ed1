/*
 * Runs consent through the Google User Messaging Platform library and posts result codes on
 * SdkServices.consentEvents. showConsentForm shows a form loaded earlier if one is held; otherwise
 * it requests a consent info update. The success callback of that update decides from the UMP
 * status whether to post a code directly or to load a form, and a loaded form is shown on the
 * current activity. After dismissal, obtained consent is recorded with setConsent(false) and
 * posted as 3, while any other status runs the same evaluation again. Internet and timeout errors
 * retry the failed step unless isRetryBlocked returns true; all other errors post 10.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.SdkServices
import com.cleversolutions.ads.android.CAS
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

internal class UmpConsentFlow(context: Context) : BaseConsentFlow(),
    ConsentForm.OnConsentFormDismissedListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Obtained once from the constructor's context. It is read for consentStatus and form
     * availability on every evaluation.
     */
    private val consentInformation = UserMessagingPlatform
        .getConsentInformation(context)

    /**
     * Holds a loaded form until it is shown. showForm clears it just before showing, so a later
     * showConsentForm requests fresh info instead of reusing it.
     */
    private var consentForm: ConsentForm? = null

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            // A dismissal error with exactly this message returns without logging or posting any
            // code.
            if (error.message == "Activity is destroyed.") {
                return
            }
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Dismissed with error: ${error.message}")
        }
        // Only OBTAINED status ends the flow here. Any other status goes back through
        // onConsentInfoUpdateSuccess, which may load the form again.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            setConsent(false)
            SdkServices.consentEvents.post(this, 3)
        } else {
            // Consent not obtained yet, evaluate the current status again
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        if (shouldRetry(error)) {
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        consentForm = form
        // currentActivity() may return null; in that case showForm posts 12 instead of showing the
        // form.
        showForm(form, currentActivity())
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        if (shouldRetry(error)) {
            // If there is no current activity, the retry is dropped and no code is posted.
            requestConsentInfo(currentActivity() ?: return)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val newConsentState = consentInformation.consentStatus
        // Branch order matters. NOT_REQUIRED posts 4 even when no form is available. An
        // unavailable form then posts 5. Next, a form is loaded when consent is stored locally or
        // UMP has not reached OBTAINED. Only OBTAINED with no stored consent posts 3 directly.
        when {
            newConsentState == ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                SdkServices.consentEvents.post(this, 4)
            }
            !consentInformation.isConsentFormAvailable -> {
                SdkServices.consentEvents.post(this, 5)
            }
            hasStoredConsent() ||
                    newConsentState != ConsentInformation.ConsentStatus.OBTAINED -> {
                // The load callbacks on this object carry the flow on: success shows the form, and
                // failure goes through shouldRetry.
                UserMessagingPlatform.loadConsentForm(
                    SdkServices.contextService.context, this, this
                )
            }
            else -> {
                SdkServices.consentEvents.post(this, 3)
            }
        }
    }

    private fun showForm(form: ConsentForm, activity: Activity?) {
        // A null activity or a null window posts 12, and a destroyed activity posts 14. Only a
        // live activity with a window is given the form.
        if (activity == null) {
            if (SdkServices.isDebugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Required Activity context to shown")
            }
            SdkServices.consentEvents.post(this, 12)
        } else if (activity.window == null) {
            if (SdkServices.isDebugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Cannot be shown on Activity with null windows")
            }
            SdkServices.consentEvents.post(this, 12)
        } else if (activity.isDestroyed) {
            SdkServices.consentEvents.post(this, 14)
        } else {
            consentForm = null
            form.show(activity, this)
        }
    }

    override fun showConsentForm(activity: Activity) {
        // A held form is reused; otherwise the flow starts with a consent info update.
        consentForm?.let {
            showForm(it, activity)
        } ?: requestConsentInfo(activity)
    }

    /**
     * Stored consent takes priority and gives 0. Otherwise OBTAINED maps to 3, NOT_REQUIRED maps
     * to 4, and every other UMP status maps to 0.
     */
    override fun getConsentState(): Int {
        val umpState = consentInformation.consentStatus
        return if (hasStoredConsent()) 0 else {
            when (umpState) {
                ConsentInformation.ConsentStatus.OBTAINED -> 3
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> 4
                else -> 0
            }
        }
    }

    private fun requestConsentInfo(activity: Activity) {
        val testDeviceIDs = CAS.settings.testDeviceIDs
        // Underage flag 1 tags the request as under the age of consent.
        val consentRequestParams = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(SdkServices.settings.underAgeFlag == 1
            )
            .setConsentDebugSettings(
                if (!SdkServices.isForceTesting && testDeviceIDs.isEmpty()) null
                else ConsentDebugSettings.Builder(activity).apply {
                    // Debug settings are built only when force testing is on or test device IDs
                    // exist. They then force the EEA debug geography, and each ID is added as a
                    // hashed test device.
                    setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    setForceTesting(SdkServices.isForceTesting)
                    testDeviceIDs.forEach {
                        addTestDeviceHashedId(it)
                    }
                }.build()
            ).build()
        consentInformation.requestConsentInfoUpdate(
            activity, consentRequestParams, this, this
        )
    }

    private fun shouldRetry(error: FormError): Boolean {
        Log.println(Log.ERROR, "CAS.AI", "Consent Flow: ${error.message}")
        // Because && binds tighter than ||, the condition reads: retry is blocked, or the error is
        // neither INTERNET_ERROR nor TIME_OUT. Either case posts 10 and returns false, after the
        // error has been logged.
        if (isRetryBlocked()
            || error.errorCode != FormError.ErrorCode.INTERNET_ERROR
            && error.errorCode != FormError.ErrorCode.TIME_OUT
        ) {
            SdkServices.consentEvents.post(this, 10)
            return false
        }
        return true
    }
}
