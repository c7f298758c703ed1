/*
 * State reducer that sets showUpdateAlert to true on a copied UpdaterState.
 */
package app.ui

object LoadingResetUpdate : (UpdaterState) -> UpdaterState {
    override fun invoke(t: UpdaterState) = t.copy(showUpdateAlert = true)
}
