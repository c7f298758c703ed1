/*
 * Reducer that sets showRewardDialog to true and keeps all other state.
 */
package app.ui

object ResetFlagsReducer : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(showRewardDialog = true)
    }
}
