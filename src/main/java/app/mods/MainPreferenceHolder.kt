/*
 * Holds the injected AppPreferences instance so consumers can get it by injection.
 */
package app.mods

import app.preferences.AppPreferences
import javax.inject.Inject

class MainPreferenceHolder @Inject constructor(val mainPreference: AppPreferences) {
}
