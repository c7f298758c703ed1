package app.ui

/**
 * Returns a copy of the state with the permissions settings dialog shown.
 */
object ClearErrorUpdate : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState) =
        state.copy(showPermissionsSettingsDialog = true)
}
