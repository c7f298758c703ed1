/*
 * A state reducer that returns a copy of the state with loading set to true.
 */
package app.ui

object SetLoadingUpdate : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState) =
        state.copy(loading = true)
}
