package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags kept in the SDK's preferences: which ad types and banner sizes the app has used, so the
 * next start can prepare them early.
 */
object AdFlagStorage {

    private const val KEY_USED = "pref_used_flags"
    private const val KEY_ENABLED = "pref_enabled_flags"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SdkServices.storageKey, Context.MODE_PRIVATE)

    /**
     * Null while no context service is set; callers then skip the write.
     */
    private fun preferences(storageKey: String): SharedPreferences? = try {
        SdkServices.getContextService().getContext()
            .getSharedPreferences(storageKey, Context.MODE_PRIVATE)
    } catch (e: IllegalStateException) {
        null
    }

    /** Adds the flags to the used set; nothing is written when they are all there already. */
    @JvmStatic
    fun addFlags(storageKey: String, flags: Int) {
        val prefs = preferences(storageKey) ?: return
        setFlag(prefs, flags)
    }

    /** Replaces the stored mask of enabled ad types. */
    @JvmStatic
    fun saveFlags(storageKey: String, flags: Int) {
        val prefs = preferences(storageKey) ?: return
        prefs.edit().putInt(KEY_ENABLED, flags).apply()
    }

    @JvmStatic
    fun setFlag(prefs: SharedPreferences, flag: Int) {
        val current = prefs.getInt(KEY_USED, 0)
        // Writes only when a bit is missing, e.g. stored 0x3 with flag 0x101 writes 0x103, while
        // flag 0x1 writes nothing.
        if (current and flag != flag) {
            prefs.edit().putInt(KEY_USED, current or flag).apply()
        }
    }
}
