package app.ui

class StateReducer(
    private val viewModel: ModViewModel,
) : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState {
        // Native sets only primary, Vector only secondary, and any other install type sets both.
        return when (viewModel.state.installType) {
            InstallType.Native -> state.copy(primary = true)
            InstallType.Vector -> state.copy(secondary = true)
            else -> state.copy(primary = true, secondary = true)
        }
    }
}
