/*
 * Reducer that stamps the current wall-clock time into adShownTime.
 */
package app.ui

object MarkTimestamp : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(adShownTime = System.currentTimeMillis())
    }
}
