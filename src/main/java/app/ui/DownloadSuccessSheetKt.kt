/*
 * Shows the sheet that tells the user a download finished. The outer composable gets its view
 * model from the factory held in the composition local, connects that model's event queue to the
 * snackbar host and navigation controller, and then passes the mod name to a stateless content
 * composable that only draws the message.
 */
package app.ui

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
import app.events.ObserveEvents
import app.di.viewmodel.ViewModelLocals
import de.belravia.compose.HtmlText
import snackbar.SnackbarHostState2
import theme.AppTypography
import theme.Dimensions

@Composable
fun DownloadSuccessSheet(
	navController: NavController,
	snackbarHostState: SnackbarHostState2,
	text: String,
	model: FilesPermissionViewModel = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current),
) {
	val eventQueue = model.eventQueue
	// Events the view model emits are handled here through the given snackbar host and navigation
	// controller, so the sheet itself keeps no event state.
	ObserveEvents(
		events = eventQueue,
		snackbarHostState = snackbarHostState,
		navController = navController,
	)

	DownloadSuccessSheetContent(
		modName = text,
	)
}

@Composable
fun DownloadSuccessSheetContent(
	modName: String,
) {
	Surface(
		color = MaterialTheme.colorScheme.secondary,
		contentColor = MaterialTheme.colorScheme.onSecondary,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.navigationBarsPadding(),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Spacer(Modifier.height(24.dp))

			// The download_complete string is formatted with the mod name and rendered as HTML;
			// link spans get the inverse primary colour and an underline.
			HtmlText(
				modifier = Modifier
						.padding(horizontal = Dimensions.iconSize),
				text = stringResource(R.string.download_complete, modName),
				urlSpanStyle = SpanStyle(
					color = MaterialTheme.colorScheme.inversePrimary,
						textDecoration = TextDecoration.Underline,
				),
				style = AppTypography.typography.bodyLarge,
			)

			Spacer(Modifier.height(24.dp))
		}
	}
}
