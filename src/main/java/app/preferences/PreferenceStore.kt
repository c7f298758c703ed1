/*
 * Gives subclasses a preferences DataStore backed by the file main_preferences, plus a blocking
 * write helper. Construction starts a main-thread coroutine that reads the first snapshot, and put
 * runs each edit under runBlocking.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class PreferenceStore(context: Context) {
    private val Context.dataStoreDelegate: DataStore<Preferences> by preferencesDataStore(
        name = "main_preferences",
    )
    val dataStore: DataStore<Preferences> = context.dataStoreDelegate

    init  {
        // Loads the stored preferences once in the background
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The snapshot itself is discarded, because only the read matters.
            dataStore.data.first()
        }
    }


    /**
     * Waits on the calling thread until the edit is persisted, and it replaces any earlier value
     * for key.
     */
    fun <T> put(key: Preferences.Key<T>, value: T) {
        runBlocking {
            dataStore.edit { prefs -> prefs[key] = value }
        }
    }
}
