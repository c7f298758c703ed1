/*
 * Reducer that marks the mod as liked and sets its likes to the view model's current count plus
 * one, so 7 becomes 8.
 */
package app.ui

import app.data.InstallStatus
import app.data.Mod

class LikeToggleReducer(
    private val viewModel: ModViewModel
) : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState {
        val currentState = viewModel.getState() as ModScreenState
        val newLikes = currentState.mod.likes + 1
        return state.copy(
            mod = state.mod.withLikes(newLikes),
            reaction = InstallStatus.LIKED
        )
    }
}
