/*
 * Requests one runtime permission from a composable and reports the outcome through onResult. The
 * effect's first run either reports GRANTED or opens the system dialog. The dialog's callback sets
 * requested, which runs the effect again to sort the answer.
 */
package permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermission(permission: String, onResult: (PermissionResult) -> Unit) {
    val requested = remember { mutableStateOf(false) }

    val permissionState = rememberPermissionState(permission){
        requested.value = true
    }

    // Keyed on requested, so the effect runs once on entry and once more after the dialog returns.
    LaunchedEffect(key1 = requested.value) {
        // After the dialog, a denied status maps to DENIED when a rationale should be shown, and
        // to DENIED_PERMANENTLY otherwise.
        if (requested.value && permissionState.status is PermissionStatus.Denied){
            if (permissionState.status.shouldShowRationale){
                onResult(PermissionResult.DENIED)
            }else{
                onResult(PermissionResult.DENIED_PERMANENTLY)
            }
        }else if (!requested.value && !permissionState.status.isGranted){
            permissionState.launchPermissionRequest()
        }else{
            onResult(PermissionResult.GRANTED)
        }
    }
}
