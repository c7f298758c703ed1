package app.ui

/**
 * Sets flag showing that initial list has been loaded.
 */
object SetViewFlag : (CategoriesState) -> CategoriesState {
    /**
     * Set once the first scroll has been done so it is not repeated.
     */
    override fun invoke(s: CategoriesState): CategoriesState =
        s.copy(initialScrollDone = true)
}
