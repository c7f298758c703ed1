package app.ui

/**
 * Clears the videoDownloaded flag and leaves every other field of the state as it is.
 */
internal class ResetStateUpdater : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(
        videoDownloaded = false
    )
}
