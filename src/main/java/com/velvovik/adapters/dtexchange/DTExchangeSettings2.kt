/*
 * Configures the DT Exchange SDK for the adapter. setAdapter sets the mediation name and version,
 * applies COPPA, copies age and gender from the CAS targeting options into a user config, and then
 * initializes the SDK with the adapter as listener. clearAdapter returns at once if the SDK was
 * never initialized; otherwise it passes the user id, the GDPR consent, the consent string and the
 * US privacy string. Mute maps directly onto an SDK call, and debug mode chooses between the DEBUG
 * and INFO log levels.
 */
package com.velvovik.adapters.dtexchange

import android.util.Log
import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.mediation.MediationPrivacy
import com.cleversolutions.ads.android.CAS
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveUserConfig

internal class DTExchangeSettings2 : DTExchangeSettings {

    override fun setAdapter(adapter: DTExchangeAdapter) {
        InneractiveAdManager.setMediationName("CAS")
        InneractiveAdManager.setMediationVersion(CAS.getSDKVersion())

        setPrivacySettings(adapter.privacySettings)

        val settings = CAS.targetingOptions
        val userConfig = InneractiveUserConfig()
        // Age is passed only when the SDK's own check accepts it.
        if (InneractiveUserConfig.ageIsValid(settings.age)) {
            userConfig.setAge(settings.age)
        }
        // Gender 0 is left unset; 1 maps to MALE and any other value, such as 2, maps to FEMALE.
        if (settings.gender != 0) {
            userConfig.setGender(
                if (settings.gender == 1) InneractiveUserConfig.Gender.MALE
                else InneractiveUserConfig.Gender.FEMALE
            )
        }
        // Pass the user information to the SDK
        InneractiveAdManager.setUserParams(userConfig)

        // Initialization comes last, so the user params and the COPPA flag are already set when it
        // runs.
        InneractiveAdManager.initialize(adapter.contextService.context,
            adapter.appID, adapter)
    }

    override fun clearAdapter(adapter: DTExchangeAdapter) {
        if (!InneractiveAdManager.wasInitialized())
            return
        if (adapter.userID.isNotEmpty()) {
            InneractiveAdManager.setUserId(adapter.userID)
        }
        // Pass user GDPR consent to the SDK (only if required)
        val privacySettings = adapter.privacySettings
        // Consent is set only when a value exists and GDPR applies; a null consent, or GDPR not
        // applying, leaves the SDK's consent as it was.
        privacySettings.hasConsentGDPR("DTExchange")?.let { consent ->
            if (privacySettings.isAppliesGDPR) {
                InneractiveAdManager.setGdprConsent(consent)
            }
        }
        // Set the GDPR consent string (only if acquired)
        privacySettings.getConsentString("DTExchange")?.let {
            InneractiveAdManager.setGdprConsentString(it)
        }
        // Pass USP data
        InneractiveAdManager.setUSPrivacyString(
            privacySettings.getUSPrivacy("DTExchange")
        )
    }

    override fun setPrivacySettings(privacy: MediationPrivacy) {
        // Pass COPPA information to the SDK (only if required)
        privacy.isAppliesCOPPA("DTExchange")?.let { isChild ->
            if (isChild) {
                // Only a true result marks the audience as a child; false or null leaves it as it
                // was.
                InneractiveAdManager.currentAudienceIsAChild()
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        InneractiveAdManager.setMuteVideo(muted)
    }

    override fun setDebugMode(on: Boolean) {
        InneractiveAdManager.setLogLevel(if (on) Log.DEBUG else Log.INFO)
    }

    override fun isDebugMode(): Boolean {
        return InneractiveAdManager.wasInitialized()
    }
}
