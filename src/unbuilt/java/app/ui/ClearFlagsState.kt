package app.ui

/**
 * Resets the [CategoriesState.hideUpdateDot] flag.
 */
object ClearFlagsState : (CategoriesState) -> CategoriesState {
    /**
     * Other fields of the state are left as they are.
     */
    override fun invoke(s: CategoriesState): CategoriesState =
        s.copy(
            hideUpdateDot = false,
        )
}
