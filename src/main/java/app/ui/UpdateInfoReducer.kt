/*
 * Reducer that stores the given app update info and selects the immediate update type, leaving
 * other fields unchanged.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

class UpdateInfoReducer(
    private val info: AppUpdateInfo
) : (UpdaterState) -> UpdaterState {
    override fun invoke(state: UpdaterState): UpdaterState {
        return state.copy(appUpdateInfo = info, updateType = AppUpdateType.IMMEDIATE)
    }
}
