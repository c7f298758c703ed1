package app.ui

/**
 * A reducer that stamps the current wall-clock time as the ad shown time.
 */
object MarkTimestamp : (CategoriesState) -> CategoriesState {
    override fun invoke(state: CategoriesState): CategoriesState {
        return state.copy(adShownTime = System.currentTimeMillis())
    }
}
