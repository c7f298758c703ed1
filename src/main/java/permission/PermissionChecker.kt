package permission

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Any Context works here, since the check only needs the app's own package; the result is whether
 * this app holds the permission now.
 */
class PermissionChecker @Inject constructor(private val context: Context){
    /**
     * Check for a certain permission and return its validation.
     *
     * @param permission Permission to be verified.
     * @return A boolean representing if the user has [permission] or not.
     */
    fun hasPermission(permission: PermissionKind): Boolean =
        context.checkSelfPermission(permission.manifestPermission) == PackageManager.PERMISSION_GRANTED
}
