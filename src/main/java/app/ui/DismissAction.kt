/*
 * Dismiss handler that hides the bound visibility state first, then runs the supplied onDismiss
 * callback.
 */
package app.ui

import androidx.compose.runtime.MutableState

class DismissAction(
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        onDismiss()
    }
}
