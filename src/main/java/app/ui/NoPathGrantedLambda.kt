/*
 * Reducer that sets the folder-access dialog flag when checkAccess finds no folder grant.
 */
package app.ui

object NoPathGrantedLambda : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(it: FilesPermissionState) = it.copy(showAccessDialog = true)
}
