/*
 * Draws the disclaimer screen and connects it to DisclaimerViewModel. DisclaimerScreen collects
 * the view model's state and passes two callbacks into the stateless DisclaimerScreenContent.
 * DisclaimerScreenContent lays out a back button above a scrollable column of notices and the
 * build version text. In non-release builds, tapping the version text counts the taps in state.
 * Once the count is past seven, the next tap resets it, sends a message, flips the admin-mode
 * preference and ends the process a second later. The back button logs an analytics event and then
 * calls sendResults on the view model.
 */
package disclaimer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.config.BuildFlags
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import app.events.MessageEvent
import app.events.ObserveEvents
import app.events.sendResults
import app.preferences.PreferenceKeys
import snackbar.SnackbarHostState2 as SnackbarState
import app.ui.toolbar.BackButton
import theme.AppTypography
import de.belravia.compose.HtmlText
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@Composable
fun DisclaimerScreen(
    navController: NavController,
    snackbarHostState: SnackbarState,
    viewModel: DisclaimerViewModel = viewModel(factory = LocalViewModelFactory.current),
) {
    // Recomposes each time the view model's state flow emits a new value.
    val state = viewModel.stateFlow.collectAsState().value

    ObserveEvents(
        viewModel.eventQueue,
        snackbarHostState,
        navController
    )

    DisclaimerScreenContent(
        state,
        {
            // Reads the view model's current state when the tap happens, not the state value from
            // composition. Trace: taps one to eight see counts 0 through 7 and only increment, so
            // the ninth tap sees 8 and takes this branch.
            val clicks = viewModel.currentState.clicks
            // more than seven clicks on the version toggle the flag and restart the app
            if (clicks > 7) {
                // Resets the count to zero, so taps after the trigger start counting again from
                // nothing.
                viewModel.updateState(ClearSubscription.instance)

                viewModel.send(
                    MessageEvent(
                        text = "Done, restart app"
                    )
                )
                // Reads the stored admin-mode value first, so each trigger flips it to the
                // opposite of what it was.
                viewModel.mainPreference.put(
                    PreferenceKeys.adminMode,
                    !viewModel.mainPreference.isAdminMode()
                )
                // Runs in viewModelScope so the tap handler returns at once and the process stays
                // up for a second after the message is sent. If that scope is cancelled before the
                // delay ends, the exit is skipped.
                viewModel.viewModelScope.launch {
                    ExitAppAfterDelay.exit()
                }
            } else {
                viewModel.updateState(IncrementClicks.instance)
            }
        },
        {
            viewModel.sender.sendEvent("disclaimer_close_click")

            viewModel.sendResults()
        })
}

/**
 * Holds no state of its own. All behaviour comes from the two callbacks, so it can be shown with
 * any DisclaimerScreenState.
 */
@Composable
fun DisclaimerScreenContent(
    state: DisclaimerScreenState,
    onVersionClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Remembered so the clickable version text keeps the same interaction source across
    // recompositions.
    val intSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BackButton(
            painterResource(R.drawable.ic_back),
            onClick = onCloseClick,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(24.dp),
                text = stringResource(R.string.no_affiliation_or_endorsement),
            )

            Spacer(modifier = Modifier.weight(1f))

            // The note about the added amount, and the gap below it, appear only when the view
            // model has set hasSubscription.
            if (state.hasSubscription) {
                HtmlText(
                    textId = R.string.added_amount_will_be_used,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            Text(
                text = stringResource(R.string.privacy_policy),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            Text(
                text = "1.4.11 (277, googlePlay)",
                style = AppTypography.bodySmall,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        indication = null,
                        interactionSource = intSource,
                        enabled = !BuildFlags.IS_RELEASE,
                        onClick = onVersionClick,
                    ),
            )

            if (!BuildFlags.IS_RELEASE) {
                Text(
                    text = "This is debug build",
                    color = MaterialTheme.colorScheme.error,
                    style = AppTypography.bodySmall,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                )
            }

            Spacer(
                modifier = Modifier.height(32.dp)
            )
        }

    }
}
