package app.ui

/**
 * A reducer that stamps the current wall-clock time into adSkippedTime.
 */
object MarkSandboxTime : (CategoriesState) -> CategoriesState {
    override fun invoke(state: CategoriesState): CategoriesState {
        return state.copy(adSkippedTime = System.currentTimeMillis())
    }
}
