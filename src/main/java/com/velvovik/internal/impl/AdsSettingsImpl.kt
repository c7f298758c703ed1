/*
 * Holds the SDK-wide ad settings: banner and interstitial intervals, the trial ad-free interval,
 * loading mode, mute, debug, test devices and privacy values. Values set in the app are kept in
 * memory, with -1 meaning "unset". The getters turn an unset value into a default.
 * applyRemoteSettings merges these values with saved preferences and with remote request data. A
 * remote value overwrites the local one and raises a lock bit in remoteLockFlags, and after that
 * the matching setter no longer changes it.
 */
package com.velvovik.internal.impl

import android.annotation.SuppressLint
import android.util.Log
import com.velvovik.internal.AdContainerBase
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.InternalLogger
import com.velvovik.internal.content.InterstitialPresenter
import com.velvovik.internal.services.AdFlagStorage
import com.velvovik.internal.services.PrivacyReporter
import com.velvovik.internal.services.SdkServices
import com.cleversolutions.ads.AdsSettings

internal class AdsSettingsImpl : AdsSettings, AdContainerBase {

    // region Ads constraints

    private var remoteLockFlags = 0 // 0x1 Banner; 0x2 Interstitial; 0x4 Trial;

    // Raw values, -1 while not set
    private var bannerRefreshValue = -1
    private var interstitialValue = -1
    private var trialAdFreeValue = -1L
    /**
     * Unlike the other raw values, the loadingMode setter stores this value unchanged, with no
     * lock check and no clamping.
     */
    private var loadingModeValue = -1

    override var bannerRefreshInterval: Int
        get() {
            // An unset value reads as 30. The setter clamps to at least 0, so setting -5 stores 0
            // and the getter then returns 0, not 30.
            return if (bannerRefreshValue < 0) 30
            else bannerRefreshValue
        }
        set(value) {
            // Bit 0x1 is raised only by applyRemoteSettings when remote data carries a banner
            // refresh. After that, writes here are ignored, but they are still logged with the
            // unchanged value.
            val refreshLocked = remoteLockFlags and 0x1 == 0x1
            if (!refreshLocked) bannerRefreshValue = if (value > 0) value else 0
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: Banner refresh interval = $bannerRefreshValue (remote lock $refreshLocked)"
                )
            }
        }

    override var interstitialInterval: Int
        get() {
            return if (interstitialValue < 0) 0 else interstitialValue
        }
        set(value) {
            val intervalLocked = remoteLockFlags and 0x2 == 0x2
            if (!intervalLocked) interstitialValue = if (value > 0) value else 0
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: Interstitial interval = $interstitialValue (remote lock $intervalLocked)"
                )
            }
        }

    override fun restartInterstitialInterval() {
        if (SdkServices.isDebugMode()) {
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Restart Interstitial interval timer")
        }
        // Resets only the shared last-shown timestamp read by InterstitialPresenter; the interval
        // value itself is untouched.
        InterstitialPresenter.lastInterstitialTime.set(System.currentTimeMillis())
    }

    override var trialAdFreeInterval: Long
        get() {
            return if (trialAdFreeValue < 0L) 0L
            else trialAdFreeValue
        }
        set(value) {
            // This uses the same lock pattern with bit 0x4. applyRemoteSettings never saves this
            // value to preferences or restores it, so it only ever comes from this setter or from
            // remote data.
            val intervalLocked = remoteLockFlags and 0x4 == 0x4
            if (!intervalLocked) trialAdFreeValue = if (value > 0L) value else 0L
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: Trial Ad Free interval = $trialAdFreeValue (remote lock $intervalLocked)"
                )
            }
        }

    private var analyticsCollectionEnabledFlag = false

    override var analyticsCollectionEnabled: Boolean
        get() = analyticsCollectionEnabledFlag
        set(value) {
            analyticsCollectionEnabledFlag = value
        }

    /**
     * The backing flag is null until set here or restored from preferences, and null reads as
     * true; only an explicit false disables it.
     */
    override var allowInterstitialAdsWhenVideoCostAreLower: Boolean
        get() = allowInterForRewarded != false
        set(value) {
            allowInterForRewarded = value
        }

    override var loadingMode: Int
        @SuppressLint("WrongConstant")
        get() {
            // An unset value reads as mode 2. The debug log calls 5 "Manual" and every other value
            // "Auto cache".
            return if (loadingModeValue < 0) 2
            else loadingModeValue
        }
        set(value) {
            loadingModeValue = value
            if (SdkServices.isDebugMode()) {
                val modeText = if (value == 5)
                    "Manual"
                else "Auto cache $value"
                Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Loading mode = $modeText")
            }
        }

    override var mutedAdSounds: Boolean = false
        set(value) {
            // An equal value returns early, so adapters are not asked to apply a mute state they
            // already have.
            if (field == value) return
            field = value
            SdkServices.getAdapters().updateMuteAllSounds(value)

            if (SdkServices.isDebugMode()) {
                Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Mute = $value")
            }
        }

    override var debugMode: Boolean
        get() = SdkServices.isDebugMode()
        set(value) {
            SdkServices.setDebugMode(value)
            // The check reads the state after the write, so only turning debug on is logged.
            if (SdkServices.isDebugMode()) {
                Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Debug Verbose logs = $value")
            }
        }

    override var testDeviceIDs: Set<String> = HashSet()
        set(value) {
            // IDs are only accepted before SDK initialization. After it, the previous set is kept
            // and an error is logged.
            if (SdkServices.isInitialized()) {
                Log.println(
                    Log.ERROR, "CAS.AI",
                    "AdsSettings: Test device IDs cannot be applied after initialization MediationManager!"
                )
                return
            }
            field = value
        }

    // endregion
    // region User Privacy: GDPR, CCPA, Tagged Audience

    override var ccpaStatus: Int
        get() {
            // A negative value from the privacy store reads as 0, which the setter's log calls
            // undefined.
            return SdkServices.getPrivacy().getCcpaStatus().coerceAtLeast(0)
        }
        set(value) {
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: CCPA User opt " + when (value) {
                        0 -> "undefined"
                        1 -> "OUT sale"
                        2 -> "IN sale"
                        else -> "$value (Invalid value ignored)"
                    }
                )
            }
            // Logging comes first, so rejected values are still logged. Only 0..2 reach the store
            // and are persisted under "privacy_ccpa".
            if (value !in 0..2) return

            SdkServices.getPrivacy().setCcpaStatus(value)
            PrivacyReporter.save(value, "privacy_ccpa")
        }

    override var userConsent: Int
        get() {
            return SdkServices.getPrivacy().getUserConsent().coerceAtLeast(0)
        }
        set(value) {
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: GDPR User consent " + when (value) {
                        0 -> "undefined"
                        1 -> "accepted"
                        2 -> "denied"
                        else -> "$value (Invalid value ignored)"
                    }
                )
            }
            // As with CCPA, out-of-range values are logged and then dropped; valid ones are
            // persisted under "privacy_gdpr".
            if (value !in 0..2) return

            SdkServices.getPrivacy().setUserConsent(value)
            PrivacyReporter.save(value, "privacy_gdpr")
        }

    override var taggedAudience: Int
        get() = SdkServices.getPrivacy().getTaggedAudience()
        set(value) {
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "AdsSettings: Tagged Audience = " + when (value) {
                        0 -> "Undefined"
                        1 -> "Children"
                        2 -> "NOT Children"
                        else -> "$value (Invalid value ignored)"
                    }
                )
            }
            // Unlike CCPA and GDPR, a valid tagged audience value is only set on the privacy store
            // and is not passed to PrivacyReporter.
            if (value !in 0..2) return

            SdkServices.getPrivacy().setTaggedAudience(value)
        }

    /**
     * Null means never set. It backs allowInterstitialAdsWhenVideoCostAreLower and is saved or
     * restored by applyRemoteSettings.
     */
    private var allowInterForRewarded: Boolean? = null

    // endregion

    fun applyRemoteSettings(data: AdRequestData) {
        // Without a context nothing happens: no remote values are applied and no lock bits are
        // set.
        val context = SdkServices.getContextService().getContextOrNull() ?: return

        try {
            val flags = AdFlagStorage.getPreferences(context)
            val prefEditor = flags.edit()

            // Loading Mode
            if (loadingModeValue > -1) {
                // A locally set mode wins and is saved. Otherwise the saved mode is restored, or
                // the value stays -1 when the key is absent.
                prefEditor.putInt("pref_load_mode", loadingModeValue)
            } else {
                loadingModeValue = flags.getInt("pref_load_mode", -1)
            }

            // Banner
            if (data.bannerRefresh > -1) {
                // A remote value beats both the local and the saved one. For example,
                // bannerRefresh 45 sets 45 and bit 0x1, so a later bannerRefreshInterval = 10
                // leaves 45. The remote value is not clamped and not saved.
                bannerRefreshValue = data.bannerRefresh
                remoteLockFlags = remoteLockFlags or 0x1
                if (SdkServices.isDebugMode()) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        "AdsSettings [Remote Settings] Banner Ads refresh interval changed to ${data.bannerRefresh} sec"
                    )
                }
            } else if (bannerRefreshValue > -1) {
                // With no remote value, a local one is saved for later sessions; otherwise the
                // value is read back from preferences.
                prefEditor.putInt("pref_banner_refresh", bannerRefreshValue)
            } else {
                bannerRefreshValue = flags.getInt("pref_banner_refresh", -1)
            }

            // Interstitial
            if (data.interstitialInterval > -1) {
                interstitialValue = data.interstitialInterval
                remoteLockFlags = remoteLockFlags or 0x2
                if (SdkServices.isDebugMode()) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        "AdsSettings [Remote Settings] Interstitial Ads interval changed to ${data.interstitialInterval} sec"
                    )
                }
            } else if (interstitialValue > -1) {
                prefEditor.putInt("pref_inter_interval", interstitialValue)
            } else {
                interstitialValue = flags.getInt("pref_inter_interval", -1)
            }

            // Trial Ad Free interval
            if (data.trialAdFreeInterval > -1L) {
                trialAdFreeValue = data.trialAdFreeInterval
                remoteLockFlags = remoteLockFlags or 0x4
                if (SdkServices.isDebugMode()) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        "AdsSettings [Remote Settings] Trial Ad Free interval changed to ${data.trialAdFreeInterval} sec"
                    )
                }
            }

            // An in-memory value is saved. Otherwise the saved one is used if the key exists. If
            // neither exists, the field stays null.
            val interForRew = allowInterForRewarded?.also {
                prefEditor.putBoolean("pref_allow_inter_for_rew", it)
            } ?: if (flags.contains("pref_allow_inter_for_rew")) {
                flags.getBoolean("pref_allow_inter_for_rew", false)
            } else {
                null
            }
            if (interForRew != null) {
                allowInterForRewarded = interForRew
            }

            // All puts are committed in one asynchronous batch. An exception earlier skips the
            // commit, and the catch only logs it.
            prefEditor.apply()
        } catch (t: Throwable) {
            InternalLogger.logError(t, "Edit CAS Prefs failed: ", "CAS.AI", t)
        }
    }

    override val logTag: String
        get() = "AdsSettings"
}
