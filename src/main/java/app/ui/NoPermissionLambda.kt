/*
 * Reducer that sets the storage-permission dialog flag when checkAccess finds the permission
 * missing.
 */
package app.ui

object NoPermissionLambda : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(it: FilesPermissionState) = it.copy(showPermissionDialog = true)
}
