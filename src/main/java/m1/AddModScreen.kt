/*
 * Builds the Compose screen for adding a mod: a form for name, author and description, a
 * screenshot picker, a mod file picker and a submit button. AddModScreen connects an
 * AddModViewModel to the stateless AddModScreenContent. It collects the view model's state flow
 * and passes the view model's handlers down as callbacks, so every edit goes to the view model and
 * comes back as a new AddModScreenState. File picks go through createLauncher, which keeps the
 * returned Uri in remembered state and forwards it, with the current Context, from a
 * LaunchedEffect. While the state reports loading, only the back button and a spinner are shown.
 */
package m1

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import app.events.ObserveEvents
import snackbar.SnackbarHostState2 as SnackbarHostState
import theme.AppTypography
import theme.Dimensions
import theme.TextStyles
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryButton
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal

/**
 * Entry point for the screen. The view model comes from the factory in viewModelFactoryLocal
 * unless a caller passes one in.
 */
@Composable
fun AddModScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: AddModViewModel = viewModel(factory = viewModelFactoryLocal.current)
) {

    // Each new value emitted by stateFlow recomposes the screen, so the form never keeps its own
    // copy of the field values.
    val state by viewModel.stateFlow.collectAsState()

    // The view model's event queue is handled here, apart from the state flow, using the snackbar
    // host and nav controller given to this screen.
    ObserveEvents(
        events = viewModel.eventQueue,
        snackbarHostState = snackbarHostState,
        navController = navController)

    val context = LocalContext.current

    // Only JPEG images are offered. The Context goes to the view model along with the Uri because
    // the picker returns just a content Uri.
    val pickImage = createLauncher("image/jpeg") { uri ->
        viewModel.onScreenshotSelected(context, uri)
    }

    // Any MIME type is accepted for the mod file itself.
    val pickAny = createLauncher("*/*") { uri ->
        viewModel.onModSelected(context, uri)
    }

    AddModScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onNameChange = viewModel::onNameChange,
        onDescriptionChange = viewModel::onDescriptionChange,
        onAuthorChange = viewModel::onAuthorChange,
        pickScreenshot = pickImage,
        pickMod = pickAny,
        onSubmitClick = viewModel::onSubmitClick
    )

}

/**
 * Takes all data and actions as parameters and holds no view model reference, so it can be
 * composed with any AddModScreenState.
 */
@Composable
fun AddModScreenContent(
    state: AddModScreenState,
    onBackClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAuthorChange: (String) -> Unit,
    pickScreenshot: () -> Unit,
    pickMod: () -> Unit,
    onSubmitClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {

        BackButton(
            painter = painterResource(R.drawable.back_icon),
            onClick = onBackClick)

        // While loading, the whole form is swapped for the spinner, but the back button above
        // stays usable.
        if (state.isLoading) { Loading() } else {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,

                ) {

                Spacer(
                    modifier = Modifier
                        .height(8.dp))

                Text(
                    text = stringResource(R.string.addmodtitle),
                    modifier = Modifier
                        .padding(horizontal = Dimensions.iconSize),
                    style = TextStyles.boldStyle,
                )

                // The text fields below are controlled: each one shows the state's value and
                // reports keystrokes through its callback. Typed text appears only after the view
                // model publishes an updated state.
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )

                // Name field
                TextField(
                    value = state.name,
                    onValueChange = onNameChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.iconSize),
                    label = { Text(text = stringResource(R.string.name)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true,
                    maxLines = 1
                )

                // Unlike the name field, the author field does not set singleLine, so its text is
                // not limited to one line.
                Spacer(modifier = Modifier.height(16.dp))

                // Author field
                TextField(
                    value = state.author,
                    onValueChange = onAuthorChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.iconSize),
                    label = { Text(text = stringResource(R.string.author)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Next
                    )
                )

                // The description field is at least 112dp tall and shows up to four lines. Longer
                // text scrolls inside the field.
                Spacer(modifier = Modifier.height(16.dp))

                // Description field
                TextField(
                    value = state.description,
                    onValueChange = onDescriptionChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 112.dp)
                        .padding(horizontal = Dimensions.iconSize),
                    label = { Text(text = stringResource(R.string.description)) },
                    singleLine = false,
                    maxLines = 4
                )

                Spacer(modifier = Modifier.height(16.dp))

                UploadScreenshotsRow(
                    state = state,
                    onChooseScreenshotClick = pickScreenshot
                )

                Spacer(modifier = Modifier.height(16.dp))

                UploadModRow(
                    state = state,
                    onChooseModClick = pickMod
                )

                Spacer(modifier = Modifier.height(16.dp))

                Spacer(modifier = Modifier.weight(1f))

                // Submission is handled entirely by the view model's onSubmitClick. The button
                // stays enabled whatever the field values are.
                PrimaryButton(
                    text = stringResource(R.string.add_mod),
                    onClick = onSubmitClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.iconSize)
                )

                Spacer(modifier = Modifier.height(32.dp))

            }

        }

    }

}

/**
 * Centred 40dp progress indicator that fills the space left below the back button.
 */
@Composable
fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp))
    }
}

/**
 * Bordered box that opens the mod file picker when tapped. It shows the chosen file's name, or a
 * prompt when no file is set.
 */
@Composable
fun UploadModRow(
    state: AddModScreenState,
    onChooseModClick: () -> Unit
) {

    // Modifier order matters here. The outer padding insets the border from the screen edges,
    // clickable after border makes the whole bordered area tappable, and the last 20dp padding
    // spaces the text inside the border.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimensions.iconSize)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = MaterialTheme.shapes.medium
            )
            .clickable(
                onClick = onChooseModClick
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = stringResource(R.string.upload_a_mod),
            style = AppTypography.typography.titleSmall
        )

        Spacer(
            modifier = Modifier
                .height(8.dp))

        // modFile is read twice. The elvis fallback to an empty string keeps the text non-null if
        // the second read returns null.
        val text = if (state.modFile != null) {
            state.modFile?.name ?: ""
        } else {
            stringResource(R.string.tap_for_options)
        }

        Text(
            text = text
        )
    }

}

/**
 * Shows a 48dp placeholder icon until a screenshot is chosen, then a thumbnail with the
 * screenshot's name. Both open the picker again when tapped.
 */
@Composable
fun UploadScreenshotsRow(
    state: AddModScreenState,
    onChooseScreenshotClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .padding(horizontal = Dimensions.iconSize),
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = stringResource(R.string.screenshots),
            style = AppTypography.typography.titleSmall
        )

        Spacer(
            modifier = Modifier
                .height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start

        ) {
            if (state.screenshot == null) {

                Icon(
                    painter = painterResource(R.drawable.screenshot_placeholder),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(onClick = onChooseScreenshotClick)
                )

            } else {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Coil loads state.screenshot as the image model. The image is cropped to fill
                    // 48dp, and clip comes before clickable so the touch ripple keeps the rounded
                    // shape.
                    Image(
                        painter = rememberAsyncImagePainter(state.screenshot),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(MaterialTheme.shapes.medium)
                            .clickable(onClick = onChooseScreenshotClick),
                        contentScale = ContentScale.Crop
                    )

                    Spacer(
                        modifier = Modifier
                            .width(20.dp)
                    )

                    Text(
                        text = state.screenshot!!.name
                    )

                }

            }

        }

    }

}

/**
 * Wraps a GetContent launcher for the given MIME type. The LaunchFilePicker it returns is passed
 * where a no-argument callback is expected.
 */
@Composable
fun createLauncher(
    mimeType: String,
    onResult: (Uri) -> Unit
): LaunchFilePicker {

    // The picked Uri is kept in state instead of calling onResult directly from the activity
    // result callback. The call is then made from composition through the LaunchedEffect below.
    val uriState = remember { mutableStateOf<Uri?>(null) }

    // Cancelling the picker delivers null. That clears uriState, so the effect leaves composition
    // and onResult is not called.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            uriState.value = uri
        }
    )

    // The effect is keyed on the Uri, so onResult runs once per distinct pick. Picking the same
    // Uri twice in a row leaves the state value and the key unchanged, so the second pick is not
    // forwarded. A cancel in between resets the state to null and lets the same Uri through again.
    uriState.value?.let { uri ->
        LaunchedEffect(uri) {
            // Call the callback with the URI
            onResult(uri)
        }
    }


    // The MIME type is stored as the launcher input, and it is applied each time the picker is
    // launched.
    return LaunchFilePicker(
        launcher = launcher,
        input = mimeType
    )
}
