package app.ui

/**
 * Resets the restart and update dot flags of [CategoriesState].
 */
object ResetViewFlags : (CategoriesState) -> CategoriesState {
    /**
     * Both flags are cleared together in one copy.
     */
    override fun invoke(s: CategoriesState): CategoriesState =
        s.copy(isRestarted = false, hideUpdateDot = false)
}
