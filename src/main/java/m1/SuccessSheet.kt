/*
 * Shows a success sheet for a bug report or a created issue. SuccessSheet gets a SuccessViewModel
 * from the factory in ViewModelLocals and hands its event queue to ObserveEvents, together with
 * the snackbar host and the navigation controller. It then draws the stateless
 * SuccessSheetContent. The content shows a title, a message picked by the ScreenArgs value and an
 * OK button, and a click on that button goes to the view model's onCloseClick.
 */
package m1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import snackbar.SnackbarHostState2
import app.ui.toolbar.PrimaryIconButton
import melon.mods.R
import theme.Dimensions
import theme.TextStyles

@Composable
fun SuccessSheet(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    type: ScreenArgs,
    viewModel: SuccessViewModel = viewModel(factory = ViewModelLocals.viewModelFactoryLocal.current),
) {
    app.events.ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    // Passing a method reference keeps SuccessSheetContent free of view-model types, so it can be
    // composed with any close callback.
    SuccessSheetContent(
        type,
        viewModel::onCloseClick,
    )
}


@Composable
fun SuccessSheetContent(type: ScreenArgs, onCloseClick: () -> Unit) {
    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.sheet_popup_success_title),
            modifier = Modifier.padding(vertical = Dimensions.iconSize),
            style = TextStyles.titleStyle,
            color = MaterialTheme.colorScheme.inversePrimary,
        )

        // BUG and ISSUE differ only in the message string, and both share the same horizontal
        // padding and colour.
        when (type) {
            ScreenArgs.BUG -> {
                Text(
                    text = stringResource(R.string.popup_info_bug_report_success),
                    modifier = Modifier.padding(horizontal = Dimensions.iconSize),
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }

            ScreenArgs.ISSUE -> {
                Text(
                    text = stringResource(R.string.popup_info_create_issue_success),
                    modifier = Modifier.padding(horizontal = Dimensions.iconSize),
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        PrimaryIconButton(
            stringResource(R.string.popup_btn_ok),
            onCloseClick,
            Modifier
                .padding(horizontal = Dimensions.iconSize),
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
