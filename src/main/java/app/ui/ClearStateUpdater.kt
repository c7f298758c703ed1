/*
 * Returns a copy of the files-permission state with the permission dialog hidden.
 */
package app.ui

object ClearStateUpdater : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(value: FilesPermissionState) = value.copy(showPermissionDialog = false)
}
