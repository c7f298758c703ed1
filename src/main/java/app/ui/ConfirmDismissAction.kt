package app.ui

import androidx.compose.runtime.MutableState

class ConfirmDismissAction(val aboutCallback: () -> Unit, val isShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        // Order matters: isShown is reset through setStateValue before aboutCallback runs.
        setStateValue(isShown, false)
        aboutCallback()
    }

}
