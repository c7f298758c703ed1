/*
 * A permission-result callback with an empty body, so results are discarded.
 */
package app.ui

import permission.PermissionResult

object IgnoreResultCallback : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {}
}
