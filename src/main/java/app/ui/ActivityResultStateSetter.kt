/*
 * Wraps a MutableState as an activity result callback; each delivered result replaces the state's
 * value.
 */
package app.ui

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

private class ActivityResultStateSetter(
		val resultState: MutableState<ActivityResult?>,
) : (ActivityResult) -> Unit {
	override fun invoke(result: ActivityResult) {
		resultState.value = result
	}
}
