package app.ui

import app.preferences.AppPreferences

/**
 * An owner that can store the FCM token once Firebase hands it over.
 */
interface FcmTokenRegistrar {
    /**
     * Implementers expose the preferences the token is written to.
     */
    val preferences: AppPreferences
}
