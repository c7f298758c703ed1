/*
 * Defines the typed DataStore keys for the app's preferences, and each string argument is the name
 * the value is saved under. A key's type fixes the stored value type, so string keys also carry
 * lists and JSON, which callers encode and decode themselves.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {

    val serverToken = stringPreferencesKey("server_token")

    private val isFirstLaunch = booleanPreferencesKey("is_first_launch")
    private val isDarkModeEnabled: Preferences.Key<String> = stringPreferencesKey("is_dark_mode_enabled")

    val isDynamicColorsEnabled = booleanPreferencesKey("is_dynamic_colors_enabled")

    /**
     * A comma-joined string that AppPreferences.getViewedYoutubeIds splits back into a list.
     */
    val viewedYoutubeIds = stringPreferencesKey("viewed_youtube_ids")

    val fcmToken = stringPreferencesKey("fcm_token")
    /**
     * A JSON object that maps mod id strings to InstallStatus names and is written by
     * AppPreferences.setReaction.
     */
    val reactions = stringPreferencesKey("reactions")
    val coinsCount = intPreferencesKey("coins_count")
    val lastBonusDate = stringPreferencesKey("last_bonus_date")
    val bonusMultiplier = intPreferencesKey("bonus_multiplier")

    val adminMode = booleanPreferencesKey("admin_mode")

    val gameLives = intPreferencesKey("game_lives")
    val gameLivesDate = stringPreferencesKey("game_lives_date")

    val isFilesRenamedWithPrefix = booleanPreferencesKey("is_files_renamed_with_prefix")

    /**
     * Comma-joined integer ids, and parts that are not numbers are dropped when read.
     */
    val completedDialogIds = stringPreferencesKey("completed_dialog_ids")

    val isGameDirNotAvailable = booleanPreferencesKey("is_game_dir_not_available")


}
