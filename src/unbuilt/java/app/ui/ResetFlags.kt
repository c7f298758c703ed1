package app.ui

/**
 * A reducer that hides the context menu and keeps every other field.
 */
object ResetFlags : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState): FilesPermissionState {
        return state.copy(
            isContextMenuVisible = false,
        )
    }
}
