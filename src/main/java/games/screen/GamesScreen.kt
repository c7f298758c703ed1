/*
 * Shows the games menu as a two-column grid of categories under a back button, and routes taps to
 * the view model. GamesScreen collects the view model's state and hands it to the stateless
 * GamesScreenContent. It passes callbacks that log an event and then either register the dialogs
 * route, or stamp a launch time and start the Unity activity. On each resume, a nonzero stamp
 * becomes an elapsed-seconds event and is then reset, so the stamp must be set before the activity
 * starts.
 */
package games.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.events.sendResults
import app.ui.MainNavRoutes
import app.ui.toolbar.BackButton
import snackbar.SnackbarHostState2
import melon.mods.core.presentation.OnLifecycleEvent
import theme.AppTypography
import timber.log.Timber
import java.util.concurrent.TimeUnit
import unity.launcher.startUnityActivity

@Composable
fun GamesScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: GamesViewModel =
        viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current)
) {
    // Collected as State so the grid recomposes whenever the view model emits a new
    // GamesScreenState.
    val state = viewModel.stateFlow.collectAsState()
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)
    // Read here because composition locals cannot be read inside the click lambda that later calls
    // startUnityActivity.
    val context = LocalContext.current
    // On return to the screen, report how long the sandbox game ran and clear the launch time
    OnLifecycleEvent { _, event ->
        if(event == Lifecycle.Event.ON_RESUME) {
            Timber.d("onResume")

            // Zero is the default stamp and means no sandbox launch is pending, so a resume that
            // does not follow a launch reports nothing.
            if(viewModel.currentState().launchSandboxGameTime > 0) {
                // Both stamps come from System.currentTimeMillis: a launch at 1,000,000 and a
                // resume at 1,125,500 give 125,500 ms, which toSeconds truncates to 125.
                val timeInGame = System.currentTimeMillis() - viewModel.currentState().launchSandboxGameTime
                viewModel.eventSender.trackEvent(
                    "categories_stop_sandbox_game",
                    mapOf("timeInGame" to TimeUnit.MILLISECONDS.toSeconds(timeInGame))
                )
                // Without this reset, every later resume would report the time since the same
                // launch again.
                viewModel.updateState(ClearLaunchTimeUpdater)
            }
        }
    }

    GamesScreenContent(
        state = state.value,
        onItemClick = { item ->
            when (item) {
                GameCategory.DIALOGS -> {
                    viewModel.eventSender.trackEvent("categories_dialogs_game_click")
                    // Navigation for dialogs is left to MainNavRoutes, which receives the view
                    // model.
                    MainNavRoutes.registerDialogs(viewModel)
                }

                GameCategory.SANDBOX -> {
                    viewModel.eventSender.trackEvent("categories_launch_sandbox_game")
                    // The stamp is stored before the activity starts, because returning from that
                    // activity fires the ON_RESUME handler above, which reads it.
                    viewModel.updateState(StateTimestampUpdater)
                    context.startUnityActivity()
                }
            }
        },
        onBackClick = {
            viewModel.eventSender.trackEvent("games_close_click")
            viewModel.sendResults()
        }
    )
}

/**
 * Stateless layout that reads only state.items and reports taps and back presses through the two
 * callbacks.
 */
@Composable
fun GamesScreenContent(
    state: GamesScreenState,
    onItemClick: (GameCategory) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BackButton(
            painter = painterResource(id = R.drawable.stat_driver_arrow_back),
            onClick = onBackClick
        )
        Spacer(modifier = Modifier.height(8.dp))
        // weight(1f) gives the grid the Column's remaining height below the back button and
        // spacer; an empty items list renders no cells.
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 8.dp),
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Cells are addressed by index into state.items, and the two fixed columns put the
            // first category on the left and the second on the right.
            items(state.items.size) { index ->
                val item = state.items[index]
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the square icon takes taps, and the title below it does not. Clip comes
                    // before clickable, so the ripple stays inside the rounded shape. The null
                    // contentDescription leaves the icon without a label of its own.
                    Image(
                        painter = item.icon(),
                        modifier = Modifier
                            .aspectRatio(1f)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .clickable {
                                onItemClick(item)
                            },
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = item.title(),
                        style = AppTypography.typography.titleSmall,
                    )
                }
            }
        }
    }
}
