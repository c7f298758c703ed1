/*
 * Draws a request form with a back button, a text field and a submit button, stacked from the top.
 * RequestScreen reads the view model's state flow as Compose state. It hands the view model's
 * event queue, the snackbar host and the navigation controller to ObserveEvents. It then passes
 * the state and method references of the view model to RequestScreenContent. The content function
 * only renders: it shows state.text, reports edits through onTextChange and disables submit while
 * state.isLoading is true.
 */
package app.request.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.events.ObserveEvents
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryButton
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as LocalViewModelFactory
import snackbar.SnackbarHostState2 as SnackbarHostState
import theme.Dimensions

@Composable
fun RequestScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: RequestViewModel = viewModel(factory = LocalViewModelFactory.current),
) {
    // Each new value emitted by the flow recomposes the form, and that is the only way the field's
    // text or the button's enabled flag changes.
    val state by viewModel.getStateFlow()
        .collectAsState()

    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    RequestScreenContent(
        state = state,
        onCloseClick = viewModel::onCloseClick,
        onTextChange = viewModel::onTextChange,
        onSubmitClick = viewModel::onSubmitClick,
    )
}

/**
 * Depends only on its arguments, not on the view model, so any state and callbacks can drive it,
 * such as the no-op objects in this package.
 */
@Composable
fun RequestScreenContent(
    state: RequestScreenState,
    onCloseClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
) {
    // systemBarsPadding keeps the back button and the form clear of the status and navigation
    // bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        BackButton(
            onClick = onCloseClick,
            painter = painterResource(R.drawable.baseline_arrow_back_ios_24),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A controlled field: it always shows state.text, so an edit becomes visible only after
        // the view model writes it back into state and the flow emits it.
        TextField(
            value = state.text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .padding(horizontal = Dimensions.iconSize),
            label = { Text(stringResource(R.string.request_text_label)) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With isLoading true, enabled is false, so submit cannot fire again mid-request; the two
        // empty lambdas are passed positionally between modifier and enabled.
        PrimaryButton(
            text = stringResource(R.string.kit_button_text),
            onClick = onSubmitClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.iconSize),
            {},
            {},
            enabled = !state.isLoading,
        )

        // With Arrangement.Top, the space below this 32dp gap stays empty.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
