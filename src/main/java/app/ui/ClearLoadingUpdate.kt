/*
 * State reducer that clears appUpdateInfo and leaves every other UpdaterState field as it was.
 */
package app.ui

object ClearLoadingUpdate : (UpdaterState) -> UpdaterState {
    override fun invoke(t: UpdaterState) = t.copy(appUpdateInfo = null)
}
