/*
 * Places the styled snackbar host for the given state. It is padded above the system navigation
 * bar and then the on-screen keyboard, so snackbars stay visible while either is shown.
 */
package melon.mods.feature.main.presentation

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import snackbar.SnackbarHostState2
import snackbar.StyledSnackbarHost

@Composable
fun SnackbarHostContent(
    snackbarHostState: SnackbarHostState2
) {
    StyledSnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
    )
}
