/*
 * Plays one YouTube video full screen under a transparent back toolbar. The outer composable sends
 * view-model events to the snackbar and navigation, and keeps a lifecycle observer attached while
 * it is in composition. The content builds the player view once, keeps it in a ref, and releases
 * it when disposed.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import app.events.ObserveEvents
import theme.MelonModsIcon
import app.support.findActivity
import app.ui.toolbar.EmptyToolbar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref
import snackbar.SnackbarHostState2

@Composable
fun YoutubeScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    videoId: String,
    viewModel: YoutubeScreenViewModel = viewModel(factory = LocalViewModelFactory.current)
) {
    // Consumes the view model's event queue, using the snackbar host and the nav controller.
    app.events.ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    val context = LocalContext.current.findActivity()
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner) {
        val currentLifecycle = lifecycleOwner.value.lifecycle
        // The as? cast gives the observer null when the found activity is not a ComponentActivity.
        val viewModelObserver = YoutubeScreenObserver(context as? ComponentActivity)
        currentLifecycle.addObserver(viewModelObserver)

        LifecycleObserverDisposable(currentLifecycle, viewModelObserver)
    }

    YoutubeScreenContent(videoId = videoId, onBackClick = viewModel::onBackClick)
}

@Composable
fun YoutubeScreenContent(videoId: String, onBackClick: () -> Unit) {
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        // Holder for the created player view so it can be released when leaving the composition
        val youTubePlayerView = Ref.ObjectRef<YouTubePlayerView?>()
        youTubePlayerView.element = remember<YouTubePlayerView?> { null }

        AndroidView(
            factory = { context ->
                YouTubePlayerView(context).apply {
                    youTubePlayerView.element = this
                    // This must be off before the manual initialize call below, because the
                    // library rejects that call otherwise.
                    enableAutomaticInitialization = false
                    // The options hide the YouTube controls (controls 0) and do not start playback
                    // on load (autoplay 0).
                    val iFramePlayerOptions = IFramePlayerOptions.Builder()
                        .controls(0)
                        .autoplay(0)
                        .build()
                    // The listener receives the video id, and false turns off the library's own
                    // network-event handling.
                    initialize(VideoLoadListener(videoId), false, iFramePlayerOptions)
                }
            },
            Modifier.fillMaxSize(),
        )
        // Keyed on Unit, so it runs once; when the content leaves composition, the player in the
        // ref is released.
        DisposableEffect(Unit) { PlayerReleaseDisposable(youTubePlayerView) }
        // Drawn after the player inside the Box, so the transparent toolbar sits on top of the
        // video.
        EmptyToolbar(MelonModsIcon.Back, onClick = onBackClick, containerColor = Color.Transparent)
    }
}
