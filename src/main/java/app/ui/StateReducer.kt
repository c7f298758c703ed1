package app.ui

import app.mods.FileFilter

class StateReducer(
    private val viewModel: ModViewModel,
) : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState {
        // MODS sets only installedMods, SAVES only installedSaves, and any other install type sets both.
        return when (viewModel.state.installType) {
            FileFilter.MODS -> state.copy(installedMods = true)
            FileFilter.SAVES -> state.copy(installedSaves = true)
            else -> state.copy(installedMods = true, installedSaves = true)
        }
    }
}
