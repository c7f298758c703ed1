/*
 * Reacts to in-app update install states from Play Core. A downloaded update pushes
 * LoadingResetUpdate into the view model, and an installed one removes this listener from the
 * update manager. Every other status is only logged.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

class AppUpdateStateListener(
    private val  updateViewModel: UpdateViewModel
) : InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                updateViewModel.updateState(LoadingResetUpdate)
            }

            InstallStatus.INSTALLED -> {
                // The cast requires updateManager.value to hold an AppUpdateManager at this point,
                // or it throws ClassCastException.
                with(updateViewModel) {
                    (updateManager.value as AppUpdateManager).unregisterListener(this@AppUpdateStateListener)
                }
            }

            else -> {
                Timber.d("InstallStateUpdatedListener: %s", installState.installStatus())
            }
        }
    }
}
