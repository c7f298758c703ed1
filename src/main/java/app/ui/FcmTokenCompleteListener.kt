/*
 * Handles the result of an asynchronous string task. On failure it logs the exception and stops.
 * On success it logs the token and stores it under the FCM token key in the owner's preferences.
 */
package app.ui

import app.preferences.PreferenceKeys
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class FcmTokenCompleteListener(private val owner: FcmTokenRegistrar) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e("Fetching FCM registration token failed", task.exception)
            return
        }

        // A successful task with a null result stores nothing.
        task.result?.let {
            Timber.d("Save FCM token: $it")
            val preferences = owner.preferences
            preferences.put(PreferenceKeys.fcmToken, it)
        }
    }
}
