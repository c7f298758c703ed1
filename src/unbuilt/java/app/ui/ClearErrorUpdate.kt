package app.ui

/**
 * Returns a copy of the state with error set to true.
 */
object ClearErrorUpdate : (FilesPermissionState) -> FilesPermissionState {
    override fun invoke(state: FilesPermissionState) =
        state.copy(error = true)
}
