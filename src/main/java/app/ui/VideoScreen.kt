/*
 * Builds a TokenRequest view model bound to url through an assisted factory, collects its state
 * and shows a full-screen player with a back button. VideoScreen wires up the view model and its
 * events, while VideoScreenContent only draws the given state.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.AppHolder
import app.events.ObserveEvents
import snackbar.SnackbarHostState2 as SnackbarHostState
import app.ui.toolbar.BackButton

@Composable
fun VideoScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    url: String,
) {
    // remember keeps one factory across recompositions instead of fetching it each time.
    val requestFactory = remember {
        AppHolder.getViewModelFactory().assistedViewModelFactory(TokenRequest.Factory2::class.java)
    }
    // Captures url so the view model is built with it; the cast holds because only TokenRequest
    // is requested here.
    val videoViewModelFactory = remember {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return requestFactory.create(url) as T
            }
        }
    }
    // viewModel reuses an instance already held by the current store owner, so the factory runs
    // only when none exists.
    val viewModel = viewModel<TokenRequest>(factory = videoViewModelFactory)
    // Recomposes whenever stateFlow emits a new value.
    val state by viewModel.stateFlow.collectAsState()

    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    VideoScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick
    )
}

@Composable
fun VideoScreenContent(
    state: VideoScreenState,
    onBackClick: () -> Unit,
) {
    // Box draws children in order, so the back button sits above the player.
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        VideoPlayerUrl(state.url, Modifier.fillMaxSize())
        BackButton(painterResource(R.drawable.arrow_back_1_), onClick = onBackClick)
    }
}
