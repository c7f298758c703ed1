package games.screen

/**
 * Clears the sandbox launch time once its session has been reported, so a later resume reports
 * nothing.
 */
object ClearLaunchTimeUpdater : (GamesScreenState) -> GamesScreenState {
    override fun invoke(state: GamesScreenState): GamesScreenState {
        // Only the launch time changes; every other field is kept.
        return state.copy(
            launchSandboxGameTime = 0
        )
    }
}
