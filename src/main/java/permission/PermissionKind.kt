package permission

import android.Manifest

/**
 * The runtime permissions the app asks for, with their manifest names.
 */
enum class PermissionKind(val manifestPermission: String) {
    /**
     * manifestPermission holds the string form passed to a system permission request.
     */
    WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    // Manifest.permission.POST_NOTIFICATIONS exists from API 33; the literal keeps older SDKs compiling.
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
}
