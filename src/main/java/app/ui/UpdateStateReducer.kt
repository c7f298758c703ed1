/*
 * Reducer that stores the given app update info and update type in the updater state and keeps the
 * other fields.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo

class UpdateStateReducer(private val appUpdateInfo: AppUpdateInfo, private val updateType: Int) :
	(UpdaterState) -> UpdaterState {
	override fun invoke(v: UpdaterState): UpdaterState {
		return v.copy(appUpdateInfo = appUpdateInfo, updateType = updateType)
	}
}
