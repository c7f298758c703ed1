/*
 * Shows the user's favorites and turns user actions into analytics events and view model calls.
 * FavoriteScreen collects the view model's state flow, hands its event queue to ObserveEvents
 * along with the snackbar host and nav controller, and passes two callbacks to
 * FavoriteScreenContent. Each callback logs an event first, then either sends results or routes to
 * the clicked mod. FavoriteScreenContent draws a back toolbar, then either an empty-list message
 * or a scrolling list of mods.
 */
package app.comparison

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.data.Mod
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import app.events.ObserveEvents
import app.events.sendResults
import app.ui.EmptyList
import app.ui.MainNavRoutes
import app.ui.ModItem
import theme.MelonModsIcon
import app.ui.toolbar.EmptyToolbar
import snackbar.SnackbarHostState2

@Composable
fun FavoriteScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: FavoriteViewModel = viewModel(factory = LocalViewModelFactory.current)
) {
    // collectAsState recomposes this screen on every new state emitted by the view model.
    val state = viewModel.getStateFlow().collectAsState()
    app.events.ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)
    FavoriteScreenContent(state.value,
        { viewModel.sender.log("favorite_back_click"); viewModel.sendResults() },
        {
            viewModel.sender.log("favorite_item_click", mapOf("name" to it.name, "id" to it.id))
            // The last argument is true for any item whose type is not exactly "articles".
            MainNavRoutes.modRoute(viewModel, it.id, it.type != "articles")
        }
    )
}

@Composable
fun FavoriteScreenContent(
    state: FavoriteScreenState,
    onBackClick: () -> Unit,
    onItemClick: (Mod) -> Unit
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top,
        modifier = Modifier.navigationBarsPadding().fillMaxSize()
    ) {

        EmptyToolbar(MelonModsIcon.Back, onClick = onBackClick)
        // The empty check reads the favorite ids, while the rows below are built from mods, so the
        // two lists decide different things.
        if (state.favorites.isEmpty()) {
            EmptyList(Icons.Rounded.FavoriteBorder, R.string.favorites_empty_message)
        } else {
            // Inside the Column, weight(1F) gives the list whatever height the toolbar and the
            // bottom spacer leave.
            LazyColumn(Modifier.fillMaxSize().weight(1F).padding(horizontal = 8.dp)) {
                // This top gap is a list item, so it scrolls away with the rows.
                item { Spacer(Modifier.height(20.dp)) }
                items(state.mods) { item ->
                    ModItem(item, state.hasSubscription, onClick = { onItemClick(item) })
                }
            }
        }
        Spacer(Modifier.height(56.dp))
    }
}
