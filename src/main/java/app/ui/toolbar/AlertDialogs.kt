/*
 * Shows a two-button confirmation dialog. AlertDialogRes turns string resource ids into text and
 * hands them to AlertDialog, which builds the Material3 dialog. The dialog stays on screen only
 * while the caller keeps composing it, so the callbacks must hide it.
 */
package app.ui.toolbar

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.ironsource.sdk.mediation.R
import theme.TextStyles

/**
 * Each resource is read with stringResource during composition. A null extraRes becomes an empty
 * string, which leaves the title blank.
 */
@Composable
fun AlertDialogRes(
    @StringRes messageRes: Int,
    onOkClick: () -> Unit,
    onDismiss: () -> Unit,
    @StringRes okButtonRes: Int = android.R.string.ok,
    @StringRes cancelButtonRes: Int = R.string.cancel,
    dismissOnBack: Boolean = true,
    @StringRes extraRes: Int?=null,
) = AlertDialog(
    message = stringResource(messageRes),
    onOkClick = onOkClick,
    onDismiss = onDismiss,
    okButtonText = stringResource(okButtonRes),
    cancelButtonText = stringResource(cancelButtonRes),
    dismissOnBack = dismissOnBack,
    extraText = extraRes?.let { stringResource(it) } ?: "",
)

/**
 * The inner call passes onDismissRequest, so it goes to the Material3 AlertDialog rather than back
 * into this overload.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    message : String,
    onOkClick: () -> Unit,
    onDismiss: () -> Unit,
    okButtonText : String,
    cancelButtonText : String = stringResource(R.string.cancel),
    dismissOnBack: Boolean = true,
    extraText: String = "",
) {
    // If dismissOnBack is false, both back press and tapping outside are ignored, so only the two
    // buttons can close the dialog.
    val dialogProperties = if(dismissOnBack)
        DialogProperties()
    else
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )

    // onDismiss handles both a dismiss request and the cancel button, so callers cannot tell which
    // of the two happened.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOkClick) {
                Text(okButtonText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(cancelButtonText)
            }
        },
        title = {
            if (extraText.isNotEmpty())
                Text(extraText, style = TextStyles.titleStyle)
        },
        text = {
            Text(message, color = MaterialTheme.colorScheme.onPrimaryContainer)
        },
        properties = dialogProperties,
    )

}
