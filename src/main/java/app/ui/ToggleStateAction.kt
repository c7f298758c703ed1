/*
 * Click callback that flips the boolean held in the given Compose state.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class ToggleStateAction(
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = !visibleState.value
    }

}
