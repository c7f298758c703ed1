/*
 * Builds the root screen: a modal bottom sheet layout wrapping a Scaffold with a bottom bar, a
 * snackbar host and the navigation graph content. The sheet state feeds a BottomSheetNavigator,
 * which is registered with the NavController so graph destinations can appear as sheets. One
 * SnackbarHostState is wrapped in a SnackbarHostState2, and that wrapper, the NavController and
 * the view model's event queue are handed to ObserveEvents.
 */
package melon.mods.feature.main.presentation

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import app.events.ObserveEvents
import app.navigation.route.NotHalfExpandedPredicate
import snackbar.SnackbarHostState2
import app.ui.MainViewModel2
import app.di.viewmodel.ViewModelLocals

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun MainScreen(
    viewModel: MainViewModel2 = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current),
) {
    // The sheet starts hidden and skips the half-expanded state, with NotHalfExpandedPredicate
    // passed as the check on value changes.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        // Defaults
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = NotHalfExpandedPredicate,
    )

    // Keyed on the sheet state, so a new navigator is built only when the state object changes.
    val bottomSheetNavigator = remember(bottomSheetState) {
        BottomSheetNavigator(bottomSheetState)
    }

    // The NavController is created with the sheet navigator so sheet destinations in the graph
    // have a navigator to run them.
    val navController = rememberNavController(bottomSheetNavigator)

    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the base host state so the same wrapper instance survives recomposition; the event
    // observer, snackbar host and graph content all share it.
    val snackbarHostState2 = remember(snackbarHostState) { SnackbarHostState2(snackbarHostState) }
    ObserveEvents(viewModel.eventQueue, snackbarHostState2, navController)

    // Only the top corners of the large shape stay rounded, since the sheet rises from the bottom
    // edge.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = MaterialTheme.shapes.large.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        ),
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
        sheetContentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        // The content lambda receives the Scaffold's inner padding and passes it on to the graph
        // content.
        Scaffold(
            bottomBar = {
                MainBottomBarContent(navController, viewModel)
            },

            snackbarHost = {
                SnackbarHostContent(snackbarHostState2)
            },

            content = {
                MainGraphContent(navController, snackbarHostState2, it)
            },
        )
    }
}
