/*
 * Pushes each emitted count into the view model's screen state as apkCount, with one small reducer
 * built per value.
 */
package app.ui

import app.ui.ModScreenState

class ModCountObserver(private val viewModel: ModViewModel) {

    suspend fun emit(count: Int) {
        viewModel.updateState(ModCountStateUpdate(count))
    }

    class ModCountStateUpdate(private val count: Int) : (ModScreenState) -> ModScreenState {
        override fun invoke(b: ModScreenState) = b.copy(apkCount = count)
    }
}
