/*
 * Runs the in-app update check from Compose. It requests update info once per view model and hands
 * it to a handler, while the collected state drives the rest. When state carries update info, the
 * update flow is launched through an intent-sender launcher. When state asks for the alert, a
 * dialog lets the user complete the pending update.
 */
package app.ui

import android.app.Activity
import android.content.IntentSender
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.events.postError
import app.remoteconfig.FeatureFlags
import app.ui.toolbar.AlertDialogRes
import com.google.android.play.core.appupdate.AppUpdateOptions
import timber.log.Timber

@Composable
fun CheckAppUpdates(updaterDelegate: UpdateViewModel) {
    val updaterState by updaterDelegate
        .stateFlow
        .collectAsState()
    // The remote flag defaults to true, so checks run unless it is explicitly turned off.
    val enabled = FeatureFlags.getBoolean("updater", true)
    val updateManager = updaterDelegate.updateManager
    if ((enabled) && (!updaterDelegate.pending)) {
        // Set before the listener is attached so later recompositions skip the request; nothing
        // here resets it.
        updaterDelegate.pending = true
        val appUpdateInfoTask = updateManager.value.appUpdateInfo
        val coreLambda = UpdateInfoHandler(updaterDelegate)
        val completionListener = CallbackSuccessListener(coreLambda)
        appUpdateInfoTask.addOnSuccessListener(completionListener)
    }
    if (updaterState.showUpdateAlert) {
        // OK completes the downloaded update and then resets the alert. Dismiss only resets it,
        // and the back button cannot close the dialog.
        AlertDialogRes(
            extraRes = R.string.lbl_update,
            onOkClick = {
                updateManager.value.completeUpdate()
                updaterDelegate.updateState(ResetUpdateAlert2)
            },
            onDismiss = { updaterDelegate.updateState(ResetUpdateAlert) },
            messageRes = R.string.lbl_update_pending,
            dismissOnBack = false,
        )
    }

    // Success and cancel are only logged. Any other result code is posted to the user as an error
    // that includes the code.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts
            .StartIntentSenderForResult()
    ) { result ->
        when (val resultStatus = result.resultCode) {
            Activity.RESULT_OK -> {
                Timber.i("Update flow completed")
            }

            Activity.RESULT_CANCELED -> {
                Timber.i("User cancelled update flow")
            }

            else -> {
                val statusNote = "App Update failed, please try again on the next app launch ($resultStatus)"
                updaterDelegate.postError(statusNote)
                Timber.e("Update flow failed ($resultStatus)")
            }
        }

    }
    if (updaterState.appUpdateInfo != null) {
        // Re-reads the view model's state directly, so the launch is skipped if the info is null
        // by now.
        updaterDelegate.state.appUpdateInfo?.let { appUpdateInfo ->
            val updateType = updaterDelegate.state.updateType
            try {
                updateManager.value.startUpdateFlowForResult(
                    appUpdateInfo,
                    resultLauncher,
                    AppUpdateOptions.newBuilder(updateType).build()
                )
            } catch (exc: IllegalStateException) {
                Timber.e(exc)
            } catch (exc: IntentSender.SendIntentException) {
                Timber.e(exc)
            }
        }
        // Runs even when the launch fails, because both exceptions are only logged.
        updaterDelegate.updateState(ClearLoadingUpdate)
    }
}
