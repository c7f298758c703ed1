/*
 * Builds the search screen. SearchScreen gets a SearchViewModel for the given author through an
 * assisted factory and collects its state flow. It passes the view model's event queue, with the
 * snackbar host and nav controller, to ObserveEvents. It then hands the state and the view model's
 * handlers to SearchScreenContent. SearchScreenContent draws a search bar with back and clear
 * buttons above a scrolling list of found mods set between two spacers.
 */
package search.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.AppHolder
import app.ui.ModItem
import app.events.ObserveEvents
import app.data.Mod as ItemsResponseEntity
import search.presentation.SearchScreenComposables.arrowBackIconLambda as arrowBackIcon
import search.presentation.SearchScreenComposables.clearIconLambda as clearIcon
import search.presentation.SearchScreenComposables.topSpacerLambda as topSpacer
import search.presentation.SearchScreenComposables.itemSpacerLambda as itemSpacer
import snackbar.SnackbarHostState2

@Composable
fun SearchScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    author: String,
) {
    // remember keeps one assisted factory across recompositions, so the provider factory below
    // captures the same instance each time.
    val factory = remember { AppHolder.getViewModelFactory().assistedViewModelFactory(SearchViewModel.Factory::class.java) }
    // viewModel() calls the provider factory only when the current ViewModelStoreOwner holds no
    // SearchViewModel yet. A later change to author does not create a new view model, because
    // author is read only inside create.
    val viewModel = viewModel<SearchViewModel>(
        factory = remember {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // create ignores modelClass and casts the assisted result to T unchecked, so
                    // this factory can only serve a request for SearchViewModel.
                    return factory.create(author) as T
                }
            }
        }
    )
    // collectAsState recomposes the screen on each emission of stateFlow, and the by delegate
    // unwraps the State into a plain SearchState.
    val state by viewModel.stateFlow.collectAsState()

    // One-off events go here along with the snackbar host and nav controller, so the view model
    // needs a reference to neither.
    app.events.ObserveEvents(
        events = viewModel.eventQueue,
        snackbarHostState = snackbarHostState,
        navController = navController
    )

    SearchScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onQueryChange = viewModel::onQueryChange,
        onClearClick = viewModel::onClearClick,
        onItemClick = viewModel::onItemClick,
    )
}

@Composable
fun SearchScreenContent(
    state: SearchState,
    onBackClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onItemClick: (ItemsResponseEntity) -> Unit,
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
        ) {
            SearchAppBar(
                value = state.query,
                onValueChange = onQueryChange,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = arrowBackIcon,
                    )
                },
                appBarActions = {
                    IconButton(
                        onClick = onClearClick,
                        content = clearIcon,
                    )
                },
                placeholder = stringResource(id = R.string.action_bar_search),
            )
        }

        // weight(1f) gives the list the height left below the app bar inside the outer Column.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 8.dp),
            content = {
                item(content = topSpacer)
                items(
                    count = state.foundMods.size,
                    key = null,
                ) {
                    // Every row gets the same hasSubscription flag. The click lambda looks the mod
                    // up again by index in the state captured by this composition.
                    ModItem(
                        item = state.foundMods[it],
                        owned = state.hasSubscription,
                        onClick = { onItemClick(state.foundMods[it]) },
                    )
                }
                item(content = itemSpacer)
            }
        )
    }
}
