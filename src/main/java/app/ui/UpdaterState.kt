/*
 * Immutable updater state; by default there is no alert, no update info and update type zero.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo

data class UpdaterState(
    val showUpdateAlert: Boolean = false, val appUpdateInfo: AppUpdateInfo? = null, val updateType: Int = 0
)
