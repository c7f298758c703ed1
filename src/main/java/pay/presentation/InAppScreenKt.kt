/*
 * Renders the in-app store screen. It collects the view model's state, passes its event queue to
 * ObserveEvents with the snackbar host and nav controller, and lays out a toolbar with the coin
 * balance above a scrolling list of item cards. Item clicks branch on the StoreItem subtype: the
 * two game items log an event and navigate, video items show an ad whose close callback is a
 * ProductResultHandler, and any other item starts a purchase whose results feed
 * PurchaseResultCollector2 in the view model's scope. A success alert follows the content, shown
 * while state.showSuccessPaymentAlert is true.
 */
package pay.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.billing.StoreItem
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import app.events.EmptyNavOptions
import app.events.ObserveEvents
import app.events.navigateTo
import app.events.sendResults
import app.state2.toUiState
import app.support.findActivity
import app.ui.AdManager
import app.ui.MainNavRoutes
import snackbar.SnackbarHostState2 as SnackbarHostState
import app.ui.toolbar.EmptyToolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun InAppScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: InAppViewModel = viewModel(factory = LocalViewModelFactory.current),
) {
    // collectAsState recomposes the screen on every stateFlow emission, and the by delegate reads
    // State.value.
    val state by viewModel.stateFlow.collectAsState()

    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    // The context is read here, during composition, because LocalContext.current cannot be read
    // inside the non-composable click lambda below.
    val context = LocalContext.current
    InAppScreenContent(
        state = state,
        onCloseClick = { viewModel.sendResults() },
        onItemClick = { item ->
            val activity = context.findActivity()
            if (item is StoreItem.WinGameItem) {
                // Each click branch logs its own analytics event name, so the game, dialogs and
                // purchase taps stay distinct.
                viewModel.analytics.logEvent("in_app_guess_game_click")
                // Inside with(MainNavRoutes), appendChildRoute resolves on MainNavRoutes and
                // builds the child route from "game".
                with(MainNavRoutes) { viewModel.navigateTo(appendChildRoute(childRoute = "game"), EmptyNavOptions) }
            } else if (item is StoreItem.WinDialogsItem) {
                viewModel.analytics.logEvent("in_app_dialogs_game_click")
                MainNavRoutes.registerDialogs(viewModel)
            } else if (item is StoreItem.VideoItem) {
                // A successful video credits the item's coins through ProductResultHandler;
                // the rewarded ad is preferred, not a forced interstitial.
                AdManager.showAd(activity, forceInterstitial = false, onClose = ProductResultHandler(viewModel, item))
            } else {
                // Any item reaching this branch must carry a product; a null product throws
                // IllegalArgumentException from requireNotNull.
                val product = requireNotNull(item.product)
                viewModel.analytics.logEvent("in_app_purchase_click")
                // The purchase starts only when findActivity returns an activity; otherwise
                // nothing happens, though the click event was already logged above.
                activity?.let { activity ->
                    viewModel.purchaseUseCase(activity, product = product)
                        .toUiState()
                        .onEach(PurchaseResultCollector2(viewModel)::emit)
                        .launchIn(viewModel.viewModelScope)
                }
            }
        },
    )
    // The alert shows state.adRewardInCoins, and dismissing it applies ResetStateUpdate to the
    // view model state.
    SuccessPaymentAlert(
        visible = state.showSuccessPaymentAlert,
        coins = state.adRewardInCoins,
        onDismiss = { viewModel.updateState(ResetStateUpdate) },
    )

}

@Composable
fun InAppScreenContent(
    state: InAppState,
    onCloseClick: () -> Unit,
    onItemClick: (StoreItem) -> Unit,
) {
    // navigationBarsPadding keeps the toolbar and list clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // The back arrow calls onCloseClick, and the actions slot shows the current coin balance
        // from state.coins.
        EmptyToolbar(
            painterResource(R.drawable.ic_arrow_back_2_24),
            onClick = onCloseClick,
            actions = {
                Coins(state.coins, false)
            },
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        ) {
            // Each card's click lambda captures its own item, so onItemClick receives the
            // StoreItem that was tapped.
            items(state.items) { item ->
                ItemCard(item, onItemClick = { onItemClick(item) })
            }
        }
    }
}

@Composable
fun ItemCard(
    item: StoreItem,
    onItemClick: () -> Unit,
) {
    // The spacer is emitted before each card, so a 16 dp gap sits above every card, the first one
    // included.
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
    // The whole card is clickable, not only part of its content.
    Card(modifier = Modifier.clickable(onClick = onItemClick)) {
        InAppItemContent(item)
    }
}
