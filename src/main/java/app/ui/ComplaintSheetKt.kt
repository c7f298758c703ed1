/*
 * Renders a complaint form with a text field, a send button and a close button, backed by a
 * PageModel built for the given id through an assisted factory. ComplaintSheet connects the
 * ViewModel's state flow and event queue to the stateless ComplaintSheetContent, which only draws
 * the state and reports edits and clicks. Text edits go back into ViewModel state through
 * updateState. Sending logs an analytics event, starts the complaint request, and passes each
 * UI-state emission to ComplaintEventHandler.
 */
package app.ui

import app.ui.toolbar.PrimaryIconButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.AppHolder
import app.events.ObserveEvents
import app.events.sendResults
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import snackbar.SnackbarHostState2 as AppSnackbarHostState
import theme.Dimensions
import app.state2.toUiState

@Composable
fun ComplaintSheet(
    navController: NavController,
    snackbarHostState: AppSnackbarHostState,
    id: Int,
) {
    // Remembered so the assisted factory is looked up once for this composition rather than on
    // every recomposition.
    val factory = remember {
        AppHolder.getViewModelFactory().assistedViewModelFactory(PageModel.Factory2::class.java)
    }
    val vmFactory = remember {
        // Ignores modelClass and always builds the PageModel from id, so it fits only the
        // PageModel request below.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val vm = factory.create(id)
                return vm as T
            }
        }
    }
    // viewModel calls the factory only when no PageModel is stored yet for this owner, so later
    // recompositions get the same instance.
    val vm: PageModel = viewModel(factory = vmFactory)
    val state by vm.stateFlow.collectAsState()

    ObserveEvents(vm.eventQueue, snackbarHostState, navController)
    // The send lambda reads text and name from vm.state at click time, so the request carries
    // whatever the field holds then. The flow is collected in viewModelScope, so it outlives
    // recomposition and stops when the ViewModel is cleared.
    ComplaintSheetContent(
        state = state,
        onTextChange = { text -> vm.updateState { it.copy(text = text) } },
        onSendClick = {
            vm.eventSender.sendEventWithParams("complaint_send_click", mapOf("id" to vm.modId))
            val flow = vm.modsUseCase.sendComplaint(vm.state.text, vm.modId, vm.state.name, "1.4.11", 277)
            flow.toUiState().onEach(ComplaintEventHandler(vm)::handle).launchIn(vm.viewModelScope)
        },
        onCloseClick = {
            vm.eventSender.sendEvent("complaint_close_click")
            vm.sendResults()
        },
    )
}

@Composable
fun ComplaintSheetContent(
    state: ComplaintSheetState,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val verticalSpacing = 16.dp

    // The inset paddings keep the field and buttons above the navigation bar and the on-screen
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // Top and bottom gaps are 16dp × 1.5 = 24dp, and gaps between controls are 16dp.
        Spacer(modifier = Modifier.height(verticalSpacing * 1.5f))
        TextField(
            value = state.text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.iconSize),
            label = { Text(text = stringResource(R.string.complaint_sheet_hint)) }
        )
        Spacer(modifier = Modifier.height(verticalSpacing))
        // Enabled only while state.isLoading is false, so no click can start another send during
        // loading.
        PrimaryIconButton(
            text = stringResource(R.string.complaint_sheet_send),
            onClick = onSendClick,
            modifier = Modifier.padding(horizontal = Dimensions.iconSize),
            enabled = !state.isLoading
        )
        Spacer(modifier = Modifier.height(verticalSpacing))
        PrimaryIconButton(
            text = stringResource(R.string.close),
            onClick = onCloseClick,
            modifier = Modifier.padding(horizontal = Dimensions.iconSize)
        )
        Spacer(modifier = Modifier.height(verticalSpacing * 1.5f))
    }
}
