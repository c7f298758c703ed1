/*
 * Drives the storage-access flow in Compose. The permission view model's state decides which
 * dialog shows: folder access, the write-permission request or the settings prompt. Each helper
 * below registers an activity-result launcher and keeps the result in remembered state. It runs a
 * callback from a LaunchedEffect once a result arrives and returns a lambda that starts the
 * activity. Success paths update the view model state and call onGrant. Failures log an event and
 * either post an error string, route to an error screen or apply an error state.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.storage.StorageManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import app.events.postErrorRes
import permission.PermissionKind
import permission.PermissionResult
import permission.RequestPermission
import app.preferences.PreferenceKeys
import app.ui.toolbar.AlertDialogRes
import timber.log.Timber

@Composable
fun ShowPermissionDialogIfNeeded(
    filesPermissionDelegate: StoragePermissionViewModel,
    onGrant: (Context) -> Unit
) {
    val context = LocalContext.current
    val state by filesPermissionDelegate.stateFlow.collectAsState()

    // Once the folder picker returns a URI, read and write grants are taken and persisted. Success
    // is then decided by hasPersistedFolderAccess, not assumed from the pick.
    val intentAction = createFileAccessLauncher(context) { uri: Uri ->
        context.grantUriPermission(
            context.packageName,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        context.contentResolver
            .takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        if (StoragePermissionViewModel.hasPersistedFolderAccess(context)) {
            filesPermissionDelegate.updateState(ToggleStateUpdater)
            onGrant.invoke(context)
        } else {
            // When access is still missing, a preference flag records that the game directory is
            // unavailable before the error route opens.
            filesPermissionDelegate.mainPreference.put(
                PreferenceKeys.isGameDirNotAvailable,
                true
            )
            filesPermissionDelegate.logEvent("_error_path_not_granted")
            MainNavRoutes.errorRoute(filesPermissionDelegate, ErrorCode.INSTALL_GAME_DIR_UNABLE_ACCESS)
        }
    }

    // Runs after the user returns from the app settings screen, whatever they did there, so the
    // write permission is checked again.
    val appIntent = createPermissionsSettingsLauncher(context) {
        if (filesPermissionDelegate.permissionChecker.hasPermission(PermissionKind.WRITE)) {
            filesPermissionDelegate.updateState(ShowDialogStateUpdater)
            onGrant.invoke(context)
        } else {
            filesPermissionDelegate.postErrorRes(R.string.permission_error_not_granted)
        }
    }

    // OK applies ResetFlags and then starts the folder picker. Below Android Q the picker lambda
    // does nothing.
    if (state.showAccessDialog) {
        AlertDialogRes(
            extraRes = R.string.permission_folder_dialog,
            onOkClick = {
                filesPermissionDelegate.updateState(ResetFlags)
                intentAction()
            },
            onDismiss = filesPermissionDelegate::onAccessDialogShown,
            messageRes = R.string.permission_folder_desc,
            okButtonRes = R.string.permission_folder_open_button,
            cancelButtonRes = R.string.update_later
        )
    }

    if (state.showPermissionDialog) {
        RequestPermission(
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) { action ->
            Timber.d("onPermissionDialogResult($action)")
            filesPermissionDelegate.updateState(ClearStateUpdater)
            when (action) {
                // A permanent denial only logs and applies ClearErrorUpdate. Unlike a plain
                // denial, it posts no error message.
                PermissionResult.DENIED_PERMANENTLY -> {
                    filesPermissionDelegate.logEvent("_error_permission_denied_permanently")
                    filesPermissionDelegate.updateState(ClearErrorUpdate)
                }

                PermissionResult.DENIED -> {
                    filesPermissionDelegate.logEvent("_error_permission_not_granted")
                    filesPermissionDelegate.postErrorRes(R.string.permission_error_not_granted)
                }

                PermissionResult.GRANTED -> {
                    filesPermissionDelegate.updateState(ShowDialogStateUpdater)
                    onGrant.invoke(context)
                }
            }
        }
    }

    // OK launches app settings first, then applies DefaultStateReducer. The outcome arrives later
    // through appIntent's callback.
    if (state.showPermissionsSettingsDialog) {
        AlertDialogRes(
            extraRes = R.string.permission_open_settings_title,
            onOkClick = {
                appIntent()
                filesPermissionDelegate.updateState(DefaultStateReducer)
            },
            onDismiss = filesPermissionDelegate::onPermissionsSettingsDialogDismiss,
            messageRes = R.string.permission_open_settings,
        )
    }
}

/**
 * Returns a lambda that opens the system folder picker and passes the chosen tree URI to callback.
 * A cancelled picker, or one that returns no data, triggers no callback.
 */
@Composable
fun createFileAccessLauncher(context: Context, callback: (Uri) -> Unit): () -> Unit {
    val storageManager =
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    // StorageManager can build the picker intent only from Android Q on. On older versions intent
    // stays null.
    val intent = if (VERSION.SDK_INT >= VERSION_CODES.Q) {
        val intent: Intent =
            storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        val getInitialUri = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri::class.java)
        } else {
            intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
        }
        // The picker's initial URI is turned from a root URI into a document URI, and an encoded
        // subfolder path is appended, so the picker can open inside that folder.
        var scheme = getInitialUri.toString()
        scheme = scheme.replace("/root/", "/document/")
        scheme += "%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"

        intent.putExtra("android.provider.extra.INITIAL_URI", scheme.toUri())
        // addFlags returns the same intent, which becomes the value of this branch.
        intent.addFlags(0)
    } else {
        null
    }

    var selectedUri by remember { mutableStateOf<Uri?>(null) }
    // The result is held in remembered state, and callback runs from a LaunchedEffect keyed on the
    // URI. It runs once per new URI, not again when the same URI is picked twice in a row.
    val openFolderLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        selectedUri = it.data?.data
    }
    selectedUri?.let { uri ->
        LaunchedEffect(uri) {
            callback(uri)
        }
    }

    return {
        intent?.let {
            openFolderLauncher.launch(it)
        }
    }
}

@Composable
fun createPermissionsSettingsLauncher(context: Context, callback: () -> Unit): () -> Unit {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // A package URI with this app's own name makes the settings intent open this app's details
    // page.
    intent.data = Uri.fromParts("package", context.packageName, null)

    var activityResult by remember { mutableStateOf<ActivityResult?>(null) }
    val settingsLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        activityResult = it
    }
    // Each new result is stored, and callback runs from a LaunchedEffect keyed on it. The result
    // code is never examined.
    activityResult?.let { result ->
        LaunchedEffect(result) {
            callback()
        }
    }

    return {
        settingsLauncher.launch(intent)
    }
}
