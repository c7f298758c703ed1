/*
 * Stamps the state with the current wall-clock time when the sandbox game launches.
 */
package games.screen

object StateTimestampUpdater : (GamesScreenState) -> GamesScreenState {
    override fun invoke(state: GamesScreenState): GamesScreenState {
        return state.copy(
            launchSandboxGameTime = System.currentTimeMillis()
        )
    }
}
