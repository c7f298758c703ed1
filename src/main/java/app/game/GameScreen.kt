/*
 * Runs the guess game screen. GameScreen connects a GameViewModel's state flow and event queue to
 * the UI, turns card clicks into state reducers, and opens the start, game-over and payment
 * dialogs. GameScreenContent draws the lives row, the countdown and the three-column card grid
 * from that state alone. Every change goes through viewModel.updateState. Handlers read
 * viewModel.currentState instead of the collected snapshot, so a click sees the latest selection.
 * A round is decided on the third open card: a match calls endGame(true), a miss with lives left
 * spends one, and a miss with none left calls endGame(false).
 */
package app.game

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.media.AdHelper
import app.preferences.PreferenceKeys
import app.support.findActivity
import app.ui.AdManager
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryIconButton
import coil.compose.rememberAsyncImagePainter
import games.screen.AdCoinsMenu
import pay.presentation.SuccessPaymentAlert
import snackbar.SnackbarHostState2
import theme.TextStyles

/**
 * The guess game: nine cards, three images three times each. The player opens three cards and
 * wins when all three show the same image; a miss costs a life while lives are left, and ends the
 * game once they are gone. A game starts through an ad or for coins.
 */
@Composable
fun GameScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: GameViewModel = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current),
) {
    // This snapshot is used for drawing only. It can lag an update that was just applied, which is
    // why the handlers below read currentState instead.
    val state by viewModel.stateFlow.collectAsState()

    // For as long as the screen is composed, queued view-model events go to the snackbar host or
    // to the nav controller.
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    val context = LocalContext.current
    // This is null when no ComponentActivity lies behind the context. The ad calls below receive
    // that null as is, and the game-over callback then skips reloading an ad.
    val activity = context.findActivity() as? ComponentActivity

    // Preloads the ad the start menu offers.
    LaunchedEffect(Unit) {
        // Because the key is Unit, this runs once each time the screen enters composition, not on
        // every recomposition.
        AdManager.loadRewardedAd(context)
    }

    // Each start deals the cards anew and clears the previous selection.
    LaunchedEffect(state.gameEnabled) {
        // The effect runs again whenever gameEnabled flips, including to false. Only the switch to
        // true deals the cards, and it uses the images from currentState.
        if (state.gameEnabled) {
            viewModel.updateState(ShuffleItemsState(viewModel.currentState.images))
        }
    }

    // Ignores a click when no game is running, when the card is already open, or when the index is
    // outside the images. This means an index is never added twice and never points past the list.
    val onTileClick: (Int) -> Unit = click@{ index ->
        val current = viewModel.currentState
        if (!current.gameEnabled || index in current.selected || index !in current.images.indices) {
            return@click
        }
        // Indices are appended in click order. For example, [2, 5] plus 7 gives [2, 5, 7], and
        // that third index triggers the check below.
        val selected = current.selected + index
        viewModel.updateState(SetIndicesState(selected))

        if (selected.size == 3) {
            // For example, images a, a, b form two groups, which is a miss, while a, a, a form a
            // single group, which is a win.
            val picked = ArrayList(selected.map { current.images[it] })
            // One group means the three open cards show the same image.
            val won = StringGrouping(picked).eachCount().size == 1
            // The branches are tried in order. A win ends the game whatever the lives count is.
            // Only a miss looks at lives.
            when {
                won -> viewModel.endGame(true)

                // This uses the lives count from before the miss. With 1 life left, the miss
                // spends it and play goes on with 0, and the next miss then reaches
                // endGame(false).
                current.lives > 0 -> {
                    // A miss with lives left costs one life; the stored count follows the state,
                    // and the cards close for another try.
                    viewModel.updateState(DecrementRemainingState(viewModel))
                    // Stores the count read back after the decrement. For example, 3 lives become
                    // 2 both in the state and in the gameLives preference.
                    viewModel.mainPreference.put(
                        PreferenceKeys.gameLives,
                        viewModel.currentState.lives
                    )
                    // The last life used sets their refill a day after the server's date.
                    if (viewModel.currentState.lives == 0) viewModel.observeRemoteInfo(true)
                    // This runs after the preference write. Emptying selected brings the covers
                    // back, because Item hides a cover only for selected indices.
                    viewModel.updateState {
                        it.copy(shouldUpdateLives = true, selected = emptyList())
                    }
                }

                else -> viewModel.endGame(false)
            }
        }
    }

    // Brings back the start menu when the player is between games.
    val onRetry: () -> Unit = {
        viewModel.updateState { it.copy(showAdCoinsMenu = true) }
    }

    // The back button sits on top and the game content below it. systemBarsPadding keeps both
    // clear of the system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Leaves the screen by popping the back stack, whether or not a game is running.
        BackButton(
            painter = painterResource(R.drawable.stat_driver_arrow_back),
            onClick = { navController.popBackStack() }
        )
        GameScreenContent(
            state = state,
            onTileClick = onTileClick,
            onRetry = onRetry,
        )
    }

    // Start menu. The ad button passes the result to AdResultHandler. The coins button asks
    // coinsDelegate to spend the price read from currentState, passing StartGameAction along.
    // Cancel leaves the screen.
    if (state.showAdCoinsMenu) {
        AdCoinsMenu(
            count = state.gamePrice,
            onAdClick = {
                AdManager.showAd(
                    activity = activity,
                    forceInterstitial = false,
                    onClose = AdResultHandler(viewModel, activity, false)
                )
            },
            onRewardClick = {
                viewModel.coinsDelegate.trySpendCoins(
                    viewModel,
                    viewModel.currentState.gamePrice,
                    StartGameAction(viewModel)
                )
            },
            onCancelClick = { navController.popBackStack() },
        )
    }

    // Game-over menu. An ad that closes without an error logs game_ad_success and applies
    // EnableGameRetryUpdate, and an error is logged with its message. In both cases a
    // non-interstitial ad is requested again for next time.
    if (state.showGameOverMenu) {
        GameOverMenu(
            onAdClick = {
                AdManager.showAd(
                    activity = activity,
                    forceInterstitial = false,
                    onClose = { error ->
                        if (error == null) {
                            viewModel.sender.logEvent("game_ad_success")
                            viewModel.updateState(EnableGameRetryUpdate)
                        } else {
                            viewModel.sender.logEventWithParams(
                                "game_ad_error",
                                mapOf("error" to error)
                            )
                        }
                        activity?.applicationContext?.let { AdManager.loadAd(it, false) }
                    }
                )
            },
            onCancelClick = {
                viewModel.updateState {
                    // Declining here opens the start menu instead of leaving the screen.
                    it.copy(showGameOverMenu = false, showAdCoinsMenu = true)
                }
            },
        )
    }

    // The alert is always composed and shown according to its visible flag. It displays
    // winInCoins, and dismissing it opens the start menu.
    SuccessPaymentAlert(
        visible = state.showSuccessPaymentAlert,
        coins = state.winInCoins,
        onDismiss = {
            viewModel.updateState {
                it.copy(showSuccessPaymentAlert = false, showAdCoinsMenu = true)
            }
        }
    )
}

/**
 * Draws from state only. Clicks and retries go back to the caller through the given lambdas.
 */
@Composable
fun GameScreenContent(
    state: GameScreenState,
    onTileClick: (Int) -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    // The helper is keyed on context, so it and its one-time success flag survive recompositions.
    // The entry name gameadunit has no "interstitial" in it, so the helper treats it as a rewarded
    // placement.
    val adHelper = remember(context) { AdHelper(context, R.string.gameadunit) }
    // The ad behind the hearts is preloaded only while no game is running.
    val livesLayout = remember(state.gameEnabled, adHelper) {
        // Rebuilt whenever gameEnabled changes, so the lambda always holds the current flag.
        LivesLayoutLambda(state.gameEnabled, adHelper)
    }
    // Keyed on the whole state, so any state change builds a new item lambda. The grid then
    // redraws with the new images and selection.
    val gridItem = remember(state, onTileClick) { LazyGridItemsLambda(state, onTileClick) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one heart per remaining life. When lives drop, the last heart leaves
            // composition at once instead of animating out, because its AnimatedVisibility is
            // removed rather than hidden.
            repeat(state.lives) {
                AnimatedVisibility(visible = true) {
                    livesLayout(this)
                }
            }
            // With no lives left, the countdown shows the time until they refill.
            if (state.lives <= 0 && state.timer > 0) {
                // A timer of zero or less hides this text. For example, lives 0 with a timer of
                // 59_000 shows 0:00:59.
                Text(
                    text = formatTimer(state.timer),
                    style = TextStyles.titleStyle,
                )
            }
        }

        // With three fixed columns, nine images make a 3x3 board. The card count comes from
        // images, not from a constant.
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            columns = GridCells.Fixed(3),
        ) {
            // Items are keyed by position, so after a reshuffle each slot is reused by its index.
            items(state.images.size) { index ->
                gridItem(this, index)
            }
        }

        // Between games, with no menu open, a button brings back the start menu.
        if (!state.gameEnabled && !state.showAdCoinsMenu && !state.showGameOverMenu &&
            !state.showSuccessPaymentAlert && state.images.isNotEmpty()
        ) {
            // The button needs images to exist, so it stays hidden until the first board is dealt.
            // It only reopens the start menu and does not start a game itself.
            PrimaryIconButton(
                text = stringResource(R.string.tryagain),
                onClick = onRetry,
                icon = painterResource(R.drawable.ic_ad),
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * One card: its image, covered until the card is opened.
 */
@Composable
fun Item(state: GameScreenState, index: Int, onClick: () -> Unit) {
    // clickable is turned off while no game is running, so a finished board ignores taps even
    // before onTileClick does its own gameEnabled check.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.medium)
            .clickable(enabled = state.gameEnabled, onClick = onClick),
    ) {
        // getOrNull turns an index past the list into a null model, so a stale index draws nothing
        // instead of reading out of range.
        Image(
            painter = rememberAsyncImagePainter(state.images.getOrNull(index)),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The cover stays visible while the index is not selected. Selecting the card fades the
        // cover out to show the image, and clearing selected fades it back in.
        AnimatedVisibility(
            visible = index !in state.selected,
            enter = fadeIn(),
            exit = fadeOut(),
            content = GameScreenLambdas.animatedVisibilityLambda,
        )
    }
}

/**
 * The back of a card.
 */
@Composable
fun CoverIcon() {
    // Fills the whole card with primaryContainer and centres a 48 dp image on it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.brain),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
    }
}

/**
 * Remaining milliseconds as hours, minutes and seconds, e.g. 3_725_000 as "1:02:05".
 */
private fun formatTimer(millis: Long): String {
    // Integer division drops the part below a second. For example, 59_999 ms becomes 59 s, which
    // shows as 0:00:59.
    val seconds = millis / 1000
    // Hours do not wrap. For example, 90_000_000 ms is 90_000 s, which gives 25 hours, 0 minutes
    // and 0 seconds and shows as 25:00:00.
    return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}
