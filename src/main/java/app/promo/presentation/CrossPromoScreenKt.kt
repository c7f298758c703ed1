/*
 * Shows a close button above a two-column staggered grid of promo tiles, backed by PromoViewModel.
 * CrossPromoScreen collects the view model's state and event queue, then hands plain callbacks to
 * the stateless CrossPromoScreenContent, which renders one PromoItem per state item. A tile click
 * passes the item's link upward; the screen opens it through the platform URI handler and logs an
 * analytics event. The close button calls the view model's onCloseClick directly.
 */
package app.promo.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.ui.VideoPlayerUrl
import snackbar.SnackbarHostState2
import app.ui.toolbar.BackButton

@Composable
fun CrossPromoScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    promoViewModel: PromoViewModel = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current)
) {
    // Recomposes the screen whenever stateFlow emits; the value is read below, so the content
    // always reflects the latest state.
    val state = promoViewModel.stateFlow.collectAsState()
    app.events.ObserveEvents(promoViewModel.eventQueue, snackbarHostState, navController)
    val uriHandler = LocalUriHandler.current
    // The URL is opened first and the click is logged afterwards, with the URL stored under the
    // key link.
    CrossPromoScreenContent(state.value, promoViewModel::onCloseClick, { url ->
        uriHandler.openUri(url)
        promoViewModel.sender.logEvent("promo_item_click", mapOf("link" to url))
    })
}

@Composable
fun CrossPromoScreenContent(
    state: CrossPromoState,
    onCloseClick: () -> Unit,
    onItemClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        BackButton(painterResource(R.drawable.ic_close), onClick = onCloseClick)
        LazyVerticalStaggeredGrid (
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize()
        ) {
            // Items are built by index. An empty list leaves only the close button on screen.
            items(state.items.size) { index ->
                val item = state.items[index]
                PromoItem(item.video) {
                    onItemClick(item.link)
                }
            }
        }
    }
}

@Composable
fun PromoItem(title: String, onClick: () -> Unit) {
    // Padding comes before the clip, so each square tile keeps an 8 dp gap outside its rounded
    // corners.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.small),
    ) {
        VideoPlayerUrl(title, Modifier.fillMaxSize())
        // This box is drawn after the player, so it sits on top and catches taps anywhere on the
        // tile.
        Box(Modifier.fillMaxSize().clickable { onClick() })
    }
}
