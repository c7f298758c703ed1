/*
 * State reducer that hides the permissions settings dialog and leaves every other field unchanged.
 */
package app.ui

object DefaultStateReducer : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState): FilesPermissionState {
        return state.copy(showPermissionsSettingsDialog = false)
    }
}
