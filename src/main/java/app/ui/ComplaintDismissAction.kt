/*
 * Passes isVisible and false to setStateValue, then calls onConfirm, as a no-argument callback.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ComplaintDismissAction(val onConfirm: () -> Unit, val isVisible: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setStateValue(isVisible, false)
        onConfirm()
    }
}
