/*
 * No-argument action that starts the stored intent through the given result launcher, which then
 * receives the activity's result.
 */
package app.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

private class LaunchIntentAction2(
		private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
		private val intent: Intent,
) : () -> Unit {
	override fun invoke() {
		launcher.launch(intent)
	}
}
