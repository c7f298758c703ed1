/*
 * Stores each refreshed Firebase Cloud Messaging token in the main preferences under the fcmToken
 * key, launching the write on the IO dispatcher so onNewToken returns without waiting for it.
 */
package melon.mods.feature.main.domain

import com.google.firebase.messaging.FirebaseMessagingService
import app.di.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.PreferenceKeys
import timber.log.Timber

class MelonModsFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Only the refresh event is logged, not the token value.
        Timber.d("Refreshed FCM token")

        // Persist the new token in preferences
        CoroutineScope(Dispatchers.IO).launch {
            AppHolder.getComponent().getMainPreferenceHolder().mainPreference.put(PreferenceKeys.fcmToken, token)
        }
    }
}
