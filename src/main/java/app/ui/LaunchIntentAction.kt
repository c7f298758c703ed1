/*
 * Wraps an activity-result launch of one intent as a no-argument callback that UI code can fire
 * later.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import timber.log.Timber

class LaunchIntentAction(
	private val launcher: ManagedActivityResultLauncher<Intent?, ActivityResult?>,
	private val intent: Intent?
) : () -> Unit {
	override fun invoke() {
		try {
			launcher.launch(intent)
		} catch (e: ActivityNotFoundException) {
			// When no activity can handle the intent, the error is logged and the caller carries
			// on.
			Timber.e(e)
		}
	}
}
