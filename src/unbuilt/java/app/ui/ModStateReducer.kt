package app.ui

/**
 * Returns a copy with isFavorite cleared; every other field is kept as it was.
 */
object ModStateReducer : (ModsUiState) -> ModsUiState {
    override fun invoke(state: ModsUiState): ModsUiState = state.copy(
        isFavorite = false
    )
}
