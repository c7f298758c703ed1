/*
 * Reads and writes app preferences on the DataStore inherited from PreferenceStore, and each call
 * blocks its thread until the value is read or written. Lists are stored as comma-joined strings,
 * and reactions as one JSON object keyed by mod id.
 */
package app.preferences

import android.content.Context
import app.data.InstallStatus
import app.support.readPreferenceBlocking
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class AppPreferences @Inject constructor(
    @ApplicationContext context: Context
): PreferenceStore(context) {

    fun getCompletedDialogIds(): Set<Int> {
        // Parts that are not numbers are dropped and duplicates merge, so "1,x,1" gives {1}.
        return readPreferenceBlocking(dataStore, PreferenceKeys.completedDialogIds)?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: setOf()
    }

    fun getViewedYoutubeIds(): List<String> {
        return readPreferenceBlocking(dataStore, PreferenceKeys.viewedYoutubeIds)?.split(",") ?: emptyList()
    }


    fun isAdminMode(): Boolean {
        return readPreferenceBlocking(dataStore, PreferenceKeys.adminMode) ?: false
    }

    fun setReaction(modId: Int, reaction: InstallStatus) {
        val key = PreferenceKeys.reactions
        // The stored object is loaded first so that other mods' reactions survive, and a repeated
        // modId replaces its old entry.
        val json = (readPreferenceBlocking(dataStore, key)?.let { JSONObject(it) } ?: JSONObject())

        json.put(modId.toString(), reaction.name)
        put(key = key, value = json.toString())
    }

}
