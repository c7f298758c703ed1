/*
 * Screen state for files permission: two granted flags, three dialog visibility flags and loading,
 * all defaulting to false.
 */
package app.ui

data class FilesPermissionState(
    val isPermissionsGranted: Boolean = false,
    val isAccessGranted: Boolean = false,
    val showAccessDialog: Boolean = false,
    val showPermissionDialog: Boolean = false,
    val showPermissionsSettingsDialog: Boolean = false,
    val loading: Boolean = false
)
