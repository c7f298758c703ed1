/*
 * Reads the consent values that consent-management platforms store under IAB keys in the app's
 * default shared preferences, and turns them into small integer codes, strings or booleans for the
 * SDK. Every reader goes through getPreferences, which caches the SharedPreferences instance
 * behind a weak reference and fetches it again from the application context once it has been
 * collected. An absent key maps to a fallback of 0, 2, null or false, depending on the reader.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.velvovik.internal.services.SdkServices
import java.lang.ref.WeakReference

internal object ConsentPreferences {

    private var preferencesRef: WeakReference<SharedPreferences>? = null

    /**
     * Maps a CMP SDK id, such as the value from getCmpSdkId, to a display name. An id that is not
     * listed gives "Unknown Id: " followed by the number, so 4 gives "Unknown Id: 4".
     */
    fun getCmpName(id: Int) : String {
        return when(id) {
            2 -> "SFBX"
            3 -> "Liveramp"
            5 -> "Usercentrics"
            6 -> "Sourcepoint Dialogue"
            7 -> "Didomi"
            10 -> "Quantcast Choices"
            21 -> "Traffective"
            28 -> "Onetrust / Cookiepro"
            31 -> "Consentmanager"
            35 -> "BurdaForward GmbH"
            76 -> "Sibbo"
            90 -> "Commanders Act"
            123 -> "Iubenda"
            171 -> "Viber Media"
            300 -> "Google UMP"
            303 -> "Impala"
            306 -> "mobile.de"
            309 -> "Kleinanzeigen"
            318 -> "Seven.One Entertainment"
            348 -> "Outfit7"
            397 -> "Autoscout24"
            else -> "Unknown Id: $id"
        }
    }

    fun getCcpaStatus(): Int {
        val uspString = getPreferences().getString("IABUSPrivacy_String", null)
        // Reads the third character of the US Privacy string. 'Y' gives 1 and 'N' gives 2. Any
        // other character, a string shorter than three characters or a missing string gives 0. For
        // example, "1YN-" gives 2.
        return uspString?.getOrNull(2)?.let {
            when (it) {
                'Y' -> 1
                'N' -> 2
                else -> 0
            }
        } ?: 0
    }

    fun getCmpSdkId(): Int {
        return getPreferences().getInt("IABTCF_CmpSdkID", 0)
    }

    fun getTcString(): String? {
        return getPreferences().getString("IABTCF_TCString", null)
    }

    fun getVendorConsent(): Int {
        // A missing consent string returns 0. This is kept distinct from the 2 returned when the
        // string exists but has no '1' at the vendor's position.
        val vendorConsents = getPreferences().getString(
            "IABTCF_VendorConsents", null
        ) ?: return 0
        val gmaVendorId = 755 // Vendor id 755 (-1 to count from zero)
        // Vendor 755 sits at zero-based index 754. A string of 754 characters or fewer yields 2,
        // the same result as an explicit '0' at that position.
        return vendorConsents.getOrNull(gmaVendorId - 1)
            ?.let {
                when (it) {
                    '1' -> 1
                    else -> 2
                }
            } ?: 2
    }

    fun getUspString(): String? {
        return getPreferences().getString("IABUSPrivacy_String", null)
    }

    fun hasVendorConsents(): Boolean {
        return getPreferences().contains("IABTCF_VendorConsents")
    }

    fun getGdprApplies(): Boolean? {
        // The default of 5 is neither 0 nor 1, so an absent key yields null, as any other stored
        // value does.
        return when (getPreferences().getInt("IABTCF_gdprApplies", 5)) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    /**
     * The weak reference lets the cached instance be collected. When get() returns null, the
     * default preferences are loaded again from the application context and cached again.
     */
    private fun getPreferences(): SharedPreferences {
        var prefs = preferencesRef?.get()
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(
                SdkServices.contextService.context.applicationContext
            )
            preferencesRef = WeakReference(prefs)
        }
        return prefs
    }
}
