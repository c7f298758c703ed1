/*
 * Turns an AppUpdateInfo result into a state change on UpdateViewModel, choosing one reducer by
 * install status and availability. A finished download is checked first, so it takes precedence
 * over either availability case. For an available update, a type is chosen first; a flexible
 * update also registers a progress listener before the state is updated.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Handles app update information.
 */
class UpdateInfoHandler(private val owner: UpdateViewModel) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // Any other status or availability matches no branch, so the state stays as it is.
        when {
            info.installStatus() == InstallStatus.DOWNLOADED ->
                owner.updateState(LoadingResetUpdate)

            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                owner.updateState(UpdateInfoReducer(info))

            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                // Flexible updates are preferred; immediate ones are the fallback
                val type = when {
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
                    // If neither type is allowed, the early return skips both listener
                    // registration and the state update.
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
                    else -> return
                }
                // Only flexible updates get AppUpdateStateListener; immediate ones go straight to
                // the reducer.
                if (type == AppUpdateType.FLEXIBLE) {
                    owner.updateManager.value.registerListener(AppUpdateStateListener(owner))
                }
                owner.updateState(UpdateStateReducer(info, type))
            }
        }
    }
}
