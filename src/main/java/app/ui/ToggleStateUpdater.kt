/*
 * Returns a copy of the permission state with file access marked as granted.
 */
package app.ui

object ToggleStateUpdater : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(value: FilesPermissionState) = value.copy(isAccessGranted = true)
}
