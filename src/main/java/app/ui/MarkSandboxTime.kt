package app.ui

/**
 * A reducer that stamps the current wall-clock time into launchSandboxGameTime.
 */
object MarkSandboxTime : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(launchSandboxGameTime = System.currentTimeMillis())
    }
}
