package app.ui

import androidx.compose.runtime.MutableState

/**
 * Same steps as ConfirmDismissAction: setStateValue(isShown, false), then aboutCallback.
 */
class DismissDialogAction(val aboutCallback: () -> Unit, val isShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setStateValue(isShown, false)
        aboutCallback()
    }

}
