/*
 * Returns a copy of the mod screen state, with all other fields unchanged.
 */
package app.ui

/**
 * Clears the [ModScreenState.showAdCoinsMenu] flag.
 */
object ClearViewFlags : (ModScreenState) -> ModScreenState {
    override fun invoke(s: ModScreenState) = s.copy(
        showAdCoinsMenu = false,
    )
}
