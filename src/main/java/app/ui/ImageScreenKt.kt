/*
 * Shows one image from a URL full screen, with pinch zoom, pan, double-tap zoom and a back button.
 * ImageScreen builds a ScreenshotViewModel from the url through an assisted factory, collects its
 * state and hands its event queue to ObserveEvents along with the snackbar host and nav
 * controller. ImageScreenContent keeps scale, rotation and offsets in remembered state. It passes
 * those same holders to an ImageTransformHandler, which writes them during gestures, while the
 * Image modifiers read them on each frame.
 */
package app.ui

import app.ui.toolbar.BackButton
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.AppHolder
import app.events.ObserveEvents
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlin.math.roundToInt
import snackbar.SnackbarHostState2

@Composable
fun ImageScreen(navController: NavController, snackbarHostState: SnackbarHostState2, url: String) {
    // Remembered so the assisted factory is fetched from AppHolder once per composition of this
    // screen, not on every recomposition.
    val imageFactory = remember { AppHolder.getViewModelFactory().assistedViewModelFactory(ScreenshotViewModel.Factory::class.java) }

    val factory = remember {
        object : ViewModelProvider.Factory {
            /**
             * Every requested class gets the ScreenshotViewModel built from url, so this factory is
             * only for ScreenshotViewModel.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because create always returns a ScreenshotViewModel
                // whatever T is.
                @Suppress("UNCHECKED_CAST")
                return imageFactory.create(url) as T
            }
        }
    }

    // The view model is kept by the current ViewModelStoreOwner, so the factory, and with it url,
    // is used only when no instance exists yet.
    val viewModel =
        viewModel<ScreenshotViewModel>(
            factory = factory
        )

    // Each emission of stateFlow recomposes the screen with the new state.
    val screenState = viewModel.stateFlow.collectAsState()

    ObserveEvents(
        viewModel.eventQueue,
        snackbarHostState,
        navController,
    )

    ImageScreenContent(
        screenState.value,
        onBackClick = viewModel::onBackClick
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageScreenContent(state: ImageScreenState, onBackClick: () -> Unit) = with(state) {
    // All four values live here and are shared by reference with the transform handler and the
    // modifiers below, so a write from a gesture shows up in the next frame.
    val rotation = remember { mutableStateOf(0f) }
    val scale = remember { mutableStateOf(1f) }
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }

    // Passed together with null indication so taps show no ripple on the image.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                // Double tap toggles between normal size and 3x zoom.
                onDoubleClick = {
                    scale.value = if (scale.value > 1f) 1f else 3f
                },
                onClick = ClickNoOp
            ),
        contentAlignment = Alignment.Center
    ) {

        // These are in dp, and the handler uses them as the pan limits.
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
        // Size.ORIGINAL makes the image decode at its full pixel size instead of the layout size,
        // which keeps detail when zoomed up to 4x.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.url)
                .size(Size.ORIGINAL) // Set the target size to load the image at.
                .build()
        )

        val imageScreenContentScale = ContentScale.Fit
        // The state holders are the same remembered objects on each pass, so in practice a new
        // handler is built only when the screen size changes.
        val transformHandler = remember(screenWidth, screenHeight, scale, rotation, offsetX, offsetY) {
            ImageTransformHandler(
                screenWidth,
                screenHeight,
                scale,
                rotation,
                offsetX,
                offsetY
            )
        }

        // Offset comes before graphicsLayer, so the translation is not itself scaled or rotated.
        // pointerInput comes after it, so gestures are detected on the transformed layer.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    rotationZ = rotation.value
                )
                .pointerInput(Unit) {
                    detectTransformGestures(onGesture = transformHandler)
                }
                .fillMaxSize(),
            contentScale = imageScreenContentScale,
        )

        // BackButton is placed after the Image in the Box, so it draws on top of the image.
        BackButton(painterResource(R.drawable.ic_arrow_back), onClick = onBackClick)
    }
}
