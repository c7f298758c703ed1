/*
 * Clears the install-game dialog flag and leaves every other ModScreenState field as it was.
 */
package app.ui

object ResetStateUpdater2: (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) = state.copy(
        showInstallGameDialog = false
    )
}
