/*
 * Shows an error message for an ErrorCode. ErrorSheet passes the PageRouter's event queue,
 * snackbar host and nav controller to ObserveEvents, then draws ErrorSheetContent.
 * ErrorSheetContent needs only the code. It renders the code's string resource as HTML on an
 * error-coloured surface, with links underlined in the inverse primary colour.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import snackbar.SnackbarHostState2
import theme.AppTypography
import theme.Dimensions
import de.belravia.compose.HtmlText

@Composable
fun ErrorSheet(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    errorCode: ErrorCode,
    pageRouter: PageRouter = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current)
) {
    ObserveEvents(pageRouter.eventQueue, snackbarHostState, navController)
    ErrorSheetContent(errorCode)
}

@Composable
fun ErrorSheetContent(code: ErrorCode) {
    Surface(

        color = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))

            // The resource text is parsed as HTML, so any links it holds are drawn with
            // urlSpanStyle rather than as plain text.
            HtmlText(
                text = stringResource(code.messageId),
                modifier = Modifier.padding(vertical = 0.dp, horizontal = Dimensions.iconSize),
                style = AppTypography.typography.bodyLarge,
                urlSpanStyle = SpanStyle(
                    color = MaterialTheme.colorScheme.inversePrimary,
                    textDecoration = TextDecoration.Underline
                )
            )

            Spacer(Modifier.height(24.dp))


        }
    }
}
