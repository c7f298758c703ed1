/*
 * Decides whether the app may write game files. Two flags are computed once at construction:
 * storage permission and a persisted folder grant. checkAccess reads them, and when one is missing
 * it logs an analytics event prefixed with the screen name and sets the matching dialog flag for
 * the UI. The dialog callbacks then reset state through ResetFlags or DefaultStateReducer.
 * Context, event queue and screen name are supplied per instance through the assisted factory.
 */
package app.ui

import android.content.Context
import android.os.Build
import app.events.Event
import app.events.EventQueue
import analytics.EventSender
import app.events.EventSink
import permission.PermissionChecker
import permission.PermissionKind
import app.preferences.AppPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import state.StateHolder
import timber.log.Timber

class StoragePermissionViewModel @AssistedInject constructor(
    private val sender: EventSender,
    val permissionChecker: PermissionChecker,
    val mainPreference: AppPreferences,
    @Assisted context: Context,
    @Assisted private val events: EventQueue,
    @Assisted private val analyticsScreenName: String,
) : StateHolder<FilesPermissionState>(FilesPermissionState()),
    EventSink {
    @AssistedFactory
    fun interface StoragePermissionViewModelFactory {
        fun create(
            context: Context,
            events: EventQueue,
            analyticsScreenName: String,
        ): StoragePermissionViewModel
    }

    override fun send(event: Event) = super.send(event)

    override val eventQueue get() = events

    init {
        // From API 33 (TIRAMISU) the WRITE permission is treated as granted without a check. Older
        // versions ask permissionChecker.
        updateState {
            copy(
                isPermissionsGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || permissionChecker.hasPermission(PermissionKind.WRITE),
                isAccessGranted = hasPersistedFolderAccess(context),
            )
        }
    }

    fun checkAccess(): Boolean {
        // Permission is checked first. If both are missing, only the permission event is logged
        // and only the permission dialog flag is set.
        val isAccessGranted = if (getState().isPermissionsGranted) {
            if (getState().isAccessGranted) {
                true
            } else {
                sender.logEvent("${analyticsScreenName}_error_install_path_not_granted")
                Timber.d("Access not granted")
                updateState(NoPathGrantedLambda)
                false
            }
        } else {
            sender.logEvent("${analyticsScreenName}_error_install_no_permission")
            Timber.d("Permission not granted")
            updateState(NoPermissionLambda)
            false
        }
        return isAccessGranted
    }

    /**
     * The event name is the screen's analytics name followed by the given suffix, e.g. "mod" +
     * "_error_path_not_granted".
     */
    fun logEvent(event: String) = sender.logEvent("$analyticsScreenName$event")

    fun onAccessDialogShown() = updateState(ResetFlags)

    fun onPermissionsSettingsDialogDismiss() = updateState(DefaultStateReducer)

    companion object {
        @JvmStatic
        fun hasPersistedFolderAccess(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val it = context.contentResolver.persistedUriPermissions.firstOrNull {
                Timber.d(it.toString())
                "Android%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles" in it.uri.toString()
            }
            it != null && it.isWritePermission
        } else {
            true
        }
    }
}
