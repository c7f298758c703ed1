package app.ui

import androidx.compose.runtime.MutableState

/**
 * Same steps as ConfirmDismissAction: req(false) on isShown, then aboutCallback.
 */
class DismissDialogAction(val aboutCallback: () -> Unit, val isShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isShown.req(false)
        aboutCallback()
    }

}
