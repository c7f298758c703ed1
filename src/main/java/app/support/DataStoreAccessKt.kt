package app.support

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the first preferences snapshot arrives, so keep it off the main
 * thread.
 */
fun <T> DataStore<Preferences>.readPreferenceBlocking(key: Preferences.Key<T>): T? = runBlocking { data.first()[key] }

/**
 * The same read, called with the store as an argument.
 */
@JvmName("readPreferenceBlockingFrom")
fun <T> readPreferenceBlocking(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): T? = dataStore.readPreferenceBlocking(key)
