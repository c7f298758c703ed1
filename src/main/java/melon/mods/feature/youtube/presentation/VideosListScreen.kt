/*
 * Shows the YouTube feature's videos as a three-column grid of preview tiles, driven by
 * YoutubeViewModel. VideosListScreen collects the view model's state flow and passes its event
 * queue to ObserveEvents. It then hands the state and the view-model callbacks to a stateless
 * content composable. That content shows one of three bodies: an error with a retry that reloads
 * the videos, a spinner while loading, or the grid. Each grid cell draws a cropped preview image
 * with an overlay icon picked from its ad and lock flags.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import theme.MelonModsIcon
import app.data.VideosResponseEntity
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryIconButton
import snackbar.SnackbarHostState2 as AppSnackbarHostState
import theme.Dimensions
import theme.TextStyles
import kotlin.jvm.internal.Ref

@Composable
fun VideosListScreen(
    navController: NavController,
    snackbarHostState: AppSnackbarHostState,
    viewModel: YoutubeViewModel = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current),
) {
    // The by delegate reads the collected State, so each new emission from stateFlow recomposes
    // the screen with the latest value.
    val state by viewModel.stateFlow.collectAsState()
    // The snackbar host and nav controller are passed along so that one-off events from the view
    // model are handled apart from the rendered state.
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    // Method references keep the content composable unaware of the view model, so it can be driven
    // by a plain state value.
    VideosListScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onLoadVideos = viewModel::loadVideos,
        onItemClick = viewModel::onItemClick
    )
}

@Composable
private fun VideosListScreenContent(
    state: VideosListScreenState,
    onBackClick: () -> Unit,
    onLoadVideos: () -> Unit,
    onItemClick: (VideosResponseEntity) -> Unit
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackButton(
            painter = MelonModsIcon.Back,
            onClick = onBackClick
        )
        // Branch order matters: a state with both an error and isLoading set shows Error, not the
        // spinner. The grid appears only when neither is set.
        when {
            state.error != null -> Error(state.error, onLoadVideos)
            state.isLoading -> Loading()
            else -> Content(state, onItemClick)
        }
    }
}

@Composable
fun Content(
    state: VideosListScreenState,
    onItemClick: (VideosResponseEntity) -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here and handed to the
    // per-cell content builder.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Fixed(3) splits the width into three equal columns, so for example seven videos fill
        // three rows with one cell in the last.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Only the first locked video is offered via an ad, the later ones stay locked. The ad
            // flag is shared by the cells while they are composed; it only holds because a lazy
            // grid composes items in order from the top.
            val isAdItemShown = Ref.BooleanRef()
            // One content builder is made per grid composition and then reused for every index.
            val itemContent = VideoGridItemContent(state, isAdItemShown, onItemClick, context)
            // Keys come from the YouTube ids, so they must be unique in the list or the grid throws.
            items(state.videos.size, key = VideoKeyLambda(state)) { index ->
                itemContent(this, index)
            }
        }
    }
}

@Composable
private fun Error(
    message: String,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimensions.iconSize),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(id = R.string.error),
                style = TextStyles.titleStyle
            )
            Text(message, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            // On this screen onRetry is the view model's loadVideos, so the retry button reruns
            // the same load that failed.
            PrimaryIconButton(stringResource(id = R.string.try_again), onRetry)
        }
    }
}

@Composable
private fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp))
    }
}

@Composable
fun Item(
    item: VideosResponseEntity,
    isLocked: Boolean,
    isAd: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // With respectCacheHeaders(false), Coil keeps cached previews no matter what cache headers the
    // image server sends.
    val imageLoader = ImageLoader.Builder(context)
        .respectCacheHeaders(false)
        .build()
    Box(
        modifier = Modifier
            .padding(4.dp)
            .aspectRatio(1f)
            .clickable(onClick = onClick)
    ) {
        // A null contentDescription marks the preview as decorative. Crop fills the square and
        // trims whatever part of a non-square thumbnail overflows it.
        Image(
            painter = rememberAsyncImagePainter(
                model = item.preview,
                imageLoader = imageLoader
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The ad flag outranks the lock flag, so a tile with both set shows the Ad icon. A tile
        // with neither flag shows Done.
        val icon = when {
            isAd -> MelonModsIcon.Ad
            isLocked -> MelonModsIcon.Lock
            else -> MelonModsIcon.Done
        }
        // This is drawn after the image in the same Box, so the icon sits on top of the preview.
        OverlayIcon(icon)
    }
}
