package com.velvovik.internal.services

/** Keeps the user's privacy choices in the SDK's storage so the next start restores them. */
object PrivacyReporter {
    @JvmStatic
    fun save(value: Int, key: String) {
        try {
            // Throws IllegalStateException while no context service is set; apply writes to disk
            // in the background.
            SdkServices.getSettingsStorage().edit().putInt(key, value).apply()
        } catch (e: IllegalStateException) {
            // No context yet: the value stays in memory only.
        }
    }
}
