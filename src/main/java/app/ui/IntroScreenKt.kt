/*
 * Shows the intro screen as a full-screen box holding only a close button, and routes the view
 * model's events to the snackbar host and navigation controller.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import app.events.ObserveEvents
import app.ui.toolbar.BackButton
import snackbar.SnackbarHostState2

@Composable
fun IntroScreen(navController: NavController, snackbarHostState: SnackbarHostState2, viewModel: IntroViewModel = viewModel(factory = LocalViewModelFactory.current)) {
    // Collects the view model's event queue so the snackbar messages and navigation requests it
    // emits reach the given hosts.
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)
    IntroScreenContent(viewModel::onCloseClick)
}

@Composable
fun IntroScreenContent(onCloseClick: () -> Unit) {
    // systemBarsPadding keeps the button clear of the status and navigation bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Color.Transparent is passed as the icon tint, and each press calls the view model's
        // onCloseClick.
        BackButton(painterResource(R.drawable.ic_close), iconTint = Color.Transparent, onClick = onCloseClick)
    }
}
