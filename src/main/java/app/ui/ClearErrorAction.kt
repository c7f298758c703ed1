package app.ui

/**
 * Clears the loading flag once the installed files are in place; other fields are kept.
 */
object ClearErrorAction : (ModScreenState) -> ModScreenState {
    /**
     * Applying this twice gives the same state as applying it once.
     */
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(isLoading = false)
}
