/*
 * When the view model is created, it reads the dynamic colors preference and publishes the value
 * to the application-wide flag.
 */
package app.ui

import app.preferences.AppPreferences
import state.EventViewModel
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import melon.mods.MelonModsApplication
import javax.inject.Inject

class MainViewModel @Inject constructor(
    val deepLinksHandler: IntentRelay,
    mainPreference: AppPreferences,
) : EventViewModel() {
    init {
        // The read blocks until the data store answers, and an unset key falls back to false.
        MelonModsApplication.dynamicColorEnabled.value = readPreferenceBlocking(mainPreference.dataStore, PreferenceKeys.isDynamicColorsEnabled) ?: false
    }
}
