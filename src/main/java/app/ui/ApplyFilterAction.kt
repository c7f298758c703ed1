package app.ui

import app.mods.FileFilter

internal class ApplyFilterAction(
    private val filter: FileFilter
) : Function1<ModScreenState, ModScreenState> {

    /**
     * Applies the chosen filter as the install type.
     */
    override fun invoke(state: ModScreenState): ModScreenState {
        return state.copy(
            installType = filter
        )
    }

}
