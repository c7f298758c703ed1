package app.ui

/**
 * A reducer that clears the sandbox launch time once the session has been logged.
 */
object ClearSandboxLaunchTime : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        // Zero is the cleared value; applying this again changes nothing.
        return state.copy(launchSandboxGameTime = 0L)
    }
}
