package app.ui

/**
 * Sets flag showing that initial list has been loaded.
 */
object SetViewFlag : (CategoriesScreenState) -> CategoriesScreenState {
    /**
     * Set once the first scroll has been done so it is not repeated.
     */
    override fun invoke(s: CategoriesScreenState): CategoriesScreenState =
        s.copy(initialScrollDone = true)
}
