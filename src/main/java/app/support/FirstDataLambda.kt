/*
 * Suspends until the preference store emits its first snapshot, then discards that snapshot.
 */
package app.support

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

internal class FirstDataLambda(
    private val dataStore: DataStore<Preferences>,
) {
    suspend operator fun invoke() {
        dataStore.data.first()
    }
}
