// Stand-in for the AppLovin SDK, which no registry here serves. Only the members the velvovik
// adapter calls; AppLovin's ad server cannot be reached, so initialization reports no
// configuration and every ad load fails with code 204 (no fill).
package com.applovin.sdk

import android.content.Context
import com.applovin.impl.sdk.CoreSdk

interface AppLovinAd

interface AppLovinSdkConfiguration

enum class AppLovinGender { UNKNOWN, FEMALE, MALE, OTHER }

class AppLovinAdSize private constructor(val label: String) {
    companion object {
        @JvmField val BANNER = AppLovinAdSize("BANNER")
        @JvmField val LEADER = AppLovinAdSize("LEADER")
        @JvmField val INTERSTITIAL = AppLovinAdSize("INTERSTITIAL")
    }
}

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd?)
    fun failedToReceiveAd(errorCode: Int)
}

interface AppLovinAdClickListener {
    fun adClicked(ad: AppLovinAd?)
}

interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd?)
    fun adHidden(ad: AppLovinAd?)
}

interface AppLovinAdRewardListener {
    fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?)
    fun userOverQuota(ad: AppLovinAd?, response: MutableMap<String, String>?)
    fun userRewardRejected(ad: AppLovinAd?, response: MutableMap<String, String>?)
    fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int)
}

class AppLovinAdService {
    /**
     * Fails at once with 204 on the caller's thread, for any size, and never asks for an ad; the
     * real service requests one from AppLovin's server.
     */
    fun loadNextAd(size: AppLovinAdSize, listener: AppLovinAdLoadListener) = listener.failedToReceiveAd(204)
    fun loadNextAdForZoneId(zoneId: String, listener: AppLovinAdLoadListener) = listener.failedToReceiveAd(204)
}

class AppLovinSdkSettings(context: Context?) {
    var isMuted = false
    var isCreativeDebuggerEnabled = false
    var initializationAdUnitIds: List<String> = emptyList()
    fun setVerboseLogging(enabled: Boolean) {}
}

class AppLovinTargetingData {
    var gender: AppLovinGender? = null
    var yearOfBirth: Int? = null
}

object AppLovinPrivacySettings {
    @JvmStatic fun setHasUserConsent(consent: Boolean, context: Context) {}
    @JvmStatic fun setDoNotSell(doNotSell: Boolean, context: Context) {}
    @JvmStatic fun setIsAgeRestrictedUser(restricted: Boolean, context: Context) {}
}

class AppLovinSdk private constructor(val settings: AppLovinSdkSettings) {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration?)
    }

    private val core = CoreSdk()
    val adService = AppLovinAdService()
    val targetingData = AppLovinTargetingData()
    var userIdentifier: String? = null
    var mediationProvider: String? = null

    fun setPluginVersion(version: String) {}

    /**
     * Calls back at once with a null configuration, where the real SDK reports a configuration
     * object once it has started.
     */
    fun initializeSdk(listener: SdkInitializationListener) = listener.onSdkInitialized(null)

    /** The SDK's core, as its obfuscated name is called. */
    fun a(): CoreSdk = core

    companion object {
        const val VERSION = "11.11.3"

        @JvmStatic
        fun getInstance(sdkKey: String, settings: AppLovinSdkSettings, context: Context?) = AppLovinSdk(settings)
    }
}
