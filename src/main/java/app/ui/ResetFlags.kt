package app.ui

/**
 * A reducer that hides the folder access dialog and keeps every other field.
 */
object ResetFlags : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState): FilesPermissionState {
        return state.copy(
            showAccessDialog = false,
        )
    }
}
