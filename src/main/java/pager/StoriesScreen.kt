/*
 * Shows a full-screen, swipeable sequence of story images with a close button, linking a view
 * model to a stateless content composable. StoriesScreen collects the view model's state flow and
 * passes its event queue, the snackbar host and the nav controller to ObserveEvents. It also
 * builds callbacks that log analytics. StoriesScreenContent draws a Pager with one async-loaded
 * image per story, and a button above it that calls the back callback.
 */
package pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.events.sendResults
import snackbar.SnackbarHostState2
import coil.compose.rememberAsyncImagePainter

@Composable
fun StoriesScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    page: Int,
    viewModel: StoriesViewModel = viewModel(
        factory = ViewModelLocals.viewModelFactoryLocal.current
    )
) {
    // collectAsState turns the flow into Compose state, so the screen recomposes on each new
    // StoriesState.
    val state = viewModel.stateFlow.collectAsState()
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)
    // onStoryChange indexes the view model's current stories list with the Int it receives, so
    // that Int must be a valid story index.
    StoriesScreenContent(
        state = state.value,
        page = page,
        onStoryChange = {
            viewModel.analytics
                .logEventWithParams("stories_view", mapOf("image" to viewModel.state.stories[it].image))
        },
        onBackClick = {
            viewModel.analytics.logEvent("stories_close")
            viewModel.sendResults()
        }
    )
}

@Composable
fun StoriesScreenContent(
    state: StoriesState,
    page: Int,
    onStoryChange: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        // The page count is the stories size, so it is 0 while the state is empty, and page gives
        // the starting index.
        Pager(page = state.stories.size, index = page, onChange = onStoryChange, onBackClick = onBackClick) {
            Image(
                painter = rememberAsyncImagePainter(state.stories[it].image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
        // The button is declared after the Pager in the Box, so it is drawn on top of the images
        // at the top end.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 32.dp),
            content = StoriesScreenComposables.closeIconLambda
        )
    }
}
