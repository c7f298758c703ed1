package app.ui

/**
 * Resets the restart and update dot flags of [CategoriesScreenState].
 */
object ResetViewFlags : (CategoriesScreenState) -> CategoriesScreenState {
    /**
     * Both flags are cleared together in one copy.
     */
    override fun invoke(s: CategoriesScreenState): CategoriesScreenState =
        s.copy(isRestarted = false, hideUpdateDot = false)
}
