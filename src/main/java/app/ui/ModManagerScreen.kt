/*
 * Shows the installed mods as a grid of tiles that the user can tick, and hands the ticked ids to
 * a WorkManager job that deletes the files. The stateful ModManagerScreen collects the view model
 * state, connects its event queue, watches the delete work while the screen is resumed, and passes
 * callbacks to the stateless overload. The stateless overload draws either an empty placeholder or
 * the grid with a delete button. The selection is kept in the view model's checked list, and each
 * tap toggles one id in it. ProgressIndicator covers the screen whenever state.progress is above
 * zero, and Item draws one tile.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

import app.data.ModsDbEntity
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal
import app.events.ObserveEvents
import app.events.sendResults
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryIconButton

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import snackbar.SnackbarHostState2

import melon.mods.feature.main.domain.FilesDeleteWorker

import kotlinx.coroutines.awaitCancellation

/**
 * Stateful entry point; the default view model is built with the factory supplied by the
 * viewModelFactoryLocal composition local.
 */
@Composable
internal fun ModManagerScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: ModsViewModel = viewModel(factory = viewModelFactoryLocal.current),
) {
    // This snapshot drives rendering, while the click callbacks read viewModel.state when the
    // click happens, so they see the latest selection.
    val state by viewModel.stateFlow.collectAsState()

    ObserveEvents(
        events = viewModel.eventQueue,
        snackbarHostState = snackbarHostState,
        navController = navController,
    )

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Follows the delete worker's progress while the screen is resumed
    LaunchedEffect(Unit) {
        // repeatOnLifecycle starts the block on every resume and cancels it when the lifecycle
        // falls below RESUMED, so progress is only followed while the screen is in front.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The tag must match the one added to the request in onDeleteClick, or this query
            // never finds the delete job.
            val workInfos = viewModel.workManager.getWorkInfosByTagLiveData("files_delete_worker")
            // A fresh observer is created for each resumed period, so the instance removed in
            // finally is exactly the one added here.
            val observer = WorkProgressObserver(viewModel, context)
            workInfos.observe(
                lifecycleOwner,
                observer
            )
            // awaitCancellation keeps the block suspended until it is cancelled, and finally
            // detaches the observer so repeated resumes don't stack observers on the LiveData.
            try {
                awaitCancellation()
            } finally {
                workInfos.removeObserver(observer)
            }
        }
    }


    // Each lambda below passes the user's actions to the view model.
    ModManagerScreen(
        state = state,
        onBackClick = {
            viewModel.sender.track("manager_close_click")
            viewModel.sendResults()
        },
        onItemClick = { modId ->
            val selection = viewModel.state.checked.toMutableList().apply {
                // Toggles one id; with checked [3, 7], tapping 7 gives [3] and tapping 9 gives [3,
                // 7, 9]. Building a new list lets copy publish a new state value.
                if (contains(modId)) remove(modId) else add(modId)
            }
            viewModel.updateState { s -> s.copy(checked = selection) }
        },
        onDeleteClick = {
            viewModel.sender.track("manager_delete_click")
            if (viewModel.state.checked.isNotEmpty()) {
                // With KEEP, a request made while a job with this unique name is pending or
                // running is dropped, so repeated taps don't start a second deletion. The ticked
                // ids go to the worker as an IntArray under "key_mods"; an empty selection
                // enqueues nothing.
                viewModel.workManager.enqueueUniqueWork(
                    "files_delete_worker",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(FilesDeleteWorker::class.java).addTag("files_delete_worker").setInputData(
                        Data.Builder().putIntArray("key_mods", viewModel.state.checked.toIntArray())
                            .build()
                    ).build()
                )
            }
        }
    )
    // Placed after the content so the overlay is drawn on top of it.
    ProgressIndicator(progress = state.progress)
}

/**
 * Stateless overload that takes only state and callbacks, so it can be shown without a view model.
 */
@Composable
fun ModManagerScreen(
    state: ModManagerState,
    onBackClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackButton(
            painter = painterResource(2131231233),
            modifier = Modifier,
            onClick = onBackClick
        )

        // With no installed mods the placeholder replaces both the grid and the delete button,
        // even if checked still holds ids.
        if (state.installed.isEmpty()) {
            EmptyList(
                image = Icons.Rounded.ShoppingCart,
                text = 2131952146
            )
        } else {
            // Two fixed columns; weight(1F) gives the grid only the height left in the Column, so
            // the delete button below stays on screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1F)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                items(
                    count = state.installed.size,
                    key = ListItemSelector(state)
                ) { index ->
                    val mod = state.installed[index]
                    // The image url is looked up by modId and may be null; the tick comes from
                    // membership in checked.
                    Item(
                        mod = mod,
                        imageUrl = state.images[mod.modId],
                        isSelected = state.checked.contains(mod.modId),
                        onClick = { onItemClick(mod.modId) }
                    )
                }
            }
            // The delete button appears only while at least one id is ticked.
            if (state.checked.isNotEmpty()) {
                PrimaryIconButton(
                    text = stringResource(2131952154),
                    onClick = onDeleteClick,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

@Composable
fun ProgressIndicator(progress: Float = 0F) {
    // Zero or negative progress shows nothing. A value of 0.42 fills the ring to 42 percent and
    // shows "42%".
    if (progress > 0F) {
        // A half-transparent scrim fills the screen below the status bar and centres a 100 dp
        // card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .clickable(enabled = false, onClick = {})
                .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5F)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(
                        color = MaterialTheme.colorScheme.onPrimary,
                        shape = MaterialTheme.shapes.medium
                    )
            ) {
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier.size(68.dp).align(Alignment.Center)
                )

                // toInt truncates, so 0.999 is shown as "99%", not "100%".
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "${(progress * 100).toInt()}%"
                )
            }
        }
    }
}

@Composable
fun Item(
    mod: ModsDbEntity,
    imageUrl: String?,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // A loader is built with respectCacheHeaders(false), so Coil caches the images whatever HTTP
    // cache headers the server sends.
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .respectCacheHeaders(false).build()
    Box(
        modifier = Modifier
            .padding(all = 8.dp)
            .aspectRatio(ratio = 1F)
            .clip(shape = MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
    ) {
        // Without a url the tile shows only the checkbox and the name.
        if (imageUrl != null) {
            Image(
                painter = rememberAsyncImagePainter(imageUrl, imageLoader),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // A null onCheckedChange makes the checkbox display only; taps land on the tile's
        // clickable Box and toggle the selection there.
        Checkbox(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            checked = isSelected,
            onCheckedChange = null,
        )
        // The name sits in a single line at the bottom, with an ellipsis when it is too long, on a
        // faded rounded background.
        Text(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .padding(bottom = 4.dp)
                .alpha(0.6F)
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = MaterialTheme.shapes.large
                ),
            text = mod.name,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
