/*
 * Returns a copy of the given state where every field except hideUpdateDot is kept unchanged.
 */
package app.ui

/**
 * Resets the [CategoriesScreenState.hideUpdateDot] flag.
 */
object ClearFlagsState : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(s: CategoriesScreenState): CategoriesScreenState =
        s.copy(
            hideUpdateDot = false,
        )
}
