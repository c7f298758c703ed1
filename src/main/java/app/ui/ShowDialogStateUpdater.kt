/*
 * A state reducer that only sets isPermissionsGranted to true, keeping other fields.
 */
package app.ui

internal object ShowDialogStateUpdater : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState): FilesPermissionState {
        return state.copy(isPermissionsGranted = true)
    }
}
