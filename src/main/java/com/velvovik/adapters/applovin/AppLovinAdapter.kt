/*
 * Connects the AppLovin SDK to the mediation layer. initMain applies privacy flags, builds SDK
 * settings, creates the SDK instance and adjusts it through configureSdk. It then copies targeting
 * options and starts initialization with this object as the listener, and onSdkInitialized
 * forwards completion to onInitialized. The sdk field is set only inside initMain, so the debug
 * and mute change handlers need initMain to have run first. Privacy flags are read from
 * privacySettings both at startup and on later changes.
 */
package com.velvovik.adapters.applovin

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.sdk.AppLovinGender
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationPrivacy
import com.cleversolutions.ads.android.CAS
import java.util.Calendar

internal open class AppLovinAdapter(net: String) : MediationAdapter(net), AppLovinSdk.SdkInitializationListener {

    val networkClass = AppLovinFullscreenActivity::class
    override fun getAdapterVersion(): String = "11.11.3.2"
    override fun getRequiredVersion(): String = "11.11.3"

    override fun getVersionAndVerify(): String {
        return AppLovinSdk.VERSION
    }

    /**
     * The checks run in order, so an empty appID reports "AppId is empty" rather than the length
     * message; null means the ID passed both checks.
     */
    override fun getVerifyError(): String? {
        if (appID.isEmpty()) return "AppId is empty"
        if (appID.length != 86) return "AppId is invalid"
        return null
    }

    lateinit var sdk: AppLovinSdk

    override fun supportBidding() = 0

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        onInitialized()
    }

    override fun initMain() {
        // A non-empty list from getInitAdUnitIds selects the max path, which uses the activity as
        // context, sets those IDs as initialization ad units and names the provider "max".
        // Otherwise the application context is used, the plugin version is set and the provider is
        // "cas".
        val isMax = getInitAdUnitIds().isNotEmpty()
        val supportService = contextService
        val context = if (isMax) supportService.activity else supportService.context
        // Privacy flags are applied before getInstance, so they are already set when the SDK
        // instance is created.
        onUserPrivacyChanged(privacySettings)

        val sdkSettings = AppLovinSdkSettings(context)
        sdkSettings.isMuted = settings.mutedAdSounds
        if (settings.debugMode) sdkSettings.setVerboseLogging(true)
        if (isMax) sdkSettings.initializationAdUnitIds = getInitAdUnitIds()
        sdkSettings.isCreativeDebuggerEnabled = false
        sdk = AppLovinSdk.getInstance(appID, sdkSettings, context)
        val mediationName = if (isMax) "max" else {
            sdk.setPluginVersion("11.11.3.2")
            "cas"
        }
        sdk.mediationProvider = mediationName

        if (userID.isNotEmpty()) sdk.userIdentifier = userID

        // configureSdk reaches into SDK internals by reflection and can throw; a failure is only
        // logged as a warning and initialization carries on.
        try {
            sdk.configureSdk()
        } catch (e: Throwable) {
            warning(e.toString())
        }

        val targetingData = sdk.targetingData
        val targeting = CAS.targetingOptions
        // Gender codes other than 1 and 2 leave the targeting gender unset.
        when (targeting.gender) {
            1 -> {
                targetingData.gender = AppLovinGender.MALE
            }
            2 -> {
                targetingData.gender = AppLovinGender.FEMALE
            }
        }
        try {
            // Birth year is the current year minus the age, e.g. age 30 in year Y gives Y − 30; an
            // age of 0 or less sets nothing.
            if (targeting.age > 0) {
                targetingData.yearOfBirth = Calendar.getInstance().get(Calendar.YEAR) - targeting.age
            }
        } catch (e: Throwable) {
            warning(e.toString())
        }

        // This runs last, so settings, configuration and targeting are all in place when
        // initialization starts.
        sdk.initializeSdk(this)
    }

    override fun onDebugModeChanged(debug: Boolean) {
        sdk.settings.setVerboseLogging(debug)
    }

    override fun onMuteAdSoundsChanged(muted: Boolean) {
        sdk.settings.isMuted = muted
    }

    override fun onUserPrivacyChanged(privacy: MediationPrivacy) {
        val context = contextService.context
        // Flags come from privacySettings; each SDK setter is called only when its lookup for
        // "AppLovin" returns non-null, so an unknown flag makes no call.
        privacySettings.hasConsentGDPR("AppLovin")?.let {
            AppLovinPrivacySettings.setHasUserConsent(it, context)
        }
        privacySettings.isOutSaleCCPA("AppLovin")?.let {
            AppLovinPrivacySettings.setDoNotSell(it, context)
        }
        privacySettings.isAppliesCOPPA("AppLovin")?.let {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(it, context)
        }
    }

}
