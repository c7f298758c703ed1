package app.ui

import app.mods.FileFilter

internal class ApplyFilterAction(
    private val filter: FileFilter
) : Function1<ModScreenState, ModScreenState> {

    /**
     * Applies the chosen filter and closes the filter dialog in one state copy.
     */
    override fun invoke(state: ModScreenState): ModScreenState {
        return state.copy(
            selectedFilter = filter,
            showFilterDialog = false
        )
    }

}
