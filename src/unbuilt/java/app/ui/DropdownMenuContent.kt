/*
 * Builds the entries of a dropdown menu inside a ColumnScope, each one a DropdownMenuItem whose
 * text and icon come from CategoriesScreenLambdas. The owner supplies one click callback per
 * entry, plus the values that decide which optional entries appear: a feature flag,
 * settings.isAdminEnabled, hideBilling and a purchases flag. Four entries wrap their callback
 * together with showDialog, so they all share the same dialog state. Entries render in the order
 * written, and hidden ones leave no gap.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.remoteconfig.FeatureFlags

/**
 * Callbacks are only stored here and run when their item is clicked; showDialog is never read
 * directly and is handed only to the four wrapped click actions.
 */
class DropdownMenuContent(
    val onFirstItemClick: () -> Unit,
    val onVideosClick: () -> Unit,
    val onSecondItemClick: () -> Unit,
    val onThirdItemClick: () -> Unit,
    val onFourthItemClick: () -> Unit,
    val onFifthItemClick: () -> Unit,
    val showDialog: MutableState<Boolean>,
    val onSixthItemClick: () -> Unit,
    val settings: CategoriesScreenState,
    val onSeventhItemClick: () -> Unit,
    val onEighthItemClick: () -> Unit,
    val hideBilling: Boolean,
    val onBillingClick: () -> Unit
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called where a column scope is the
     * receiver, such as a dropdown menu's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaSix,
            onClick = onFirstItemClick,
            leadingIcon = CategoriesScreenLambdas.addIconLambda
        )

        // The videos entry appears only when FeatureFlags.getBoolean returns true for the key
        // videos, and the flag is read again each time this content recomposes.
        if (FeatureFlags.getBoolean("videos", false)) {
            DropdownMenuItem(
                text = CategoriesScreenLambdas.textLambdaEight,
                onClick = onVideosClick,
                leadingIcon = CategoriesScreenLambdas.videoIconLambdaNine
            )
        }

        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaTen,
            onClick = onSecondItemClick,
            leadingIcon = CategoriesScreenLambdas.requestIconLambda
        )

        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaTwelve,
            onClick = onThirdItemClick,
            leadingIcon = CategoriesScreenLambdas.rateIconLambda
        )

        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaFourteen,
            onClick = onFourthItemClick,
            leadingIcon = CategoriesScreenLambdas.shareIconLambda
        )

        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaSixteen,
            onClick = onFifthItemClick,
            leadingIcon = CategoriesScreenLambdas.infoIconLambda
        )

        // The remember call is keyed on showDialog and the callback, so the click wrapper is built
        // once and rebuilt only when either key changes; recomposition reuses the same onClick
        // instance.
        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaEighteen,
            onClick = remember(showDialog, onSixthItemClick) { DismissAction(onSixthItemClick, showDialog) },
            leadingIcon = CategoriesScreenLambdas.deleteIconLambdaNineteen
        )

        // This entry is shown only when the settings passed in have isAdminEnabled set to true.
        if (settings.isAdminEnabled) {
            DropdownMenuItem(
                text = CategoriesScreenLambdas.textLambdaTwenty,
                onClick = remember(showDialog, onSeventhItemClick) { ComplaintDismissAction(onSeventhItemClick, showDialog) },
                leadingIcon = CategoriesScreenLambdas.deleteIconLambdaTwentyOne
            )
        }

        DropdownMenuItem(
            text = CategoriesScreenLambdas.textLambdaTwentyTwo,
            onClick = remember(showDialog, onEighthItemClick) { Direction(onEighthItemClick, showDialog) },
            leadingIcon = CategoriesScreenLambdas.buildIconLambda
        )

        // The billing entry needs both conditions to hold, for example hideBilling false with
        // purchases disabled still hides it, and so does hideBilling true with purchases enabled.
        if (!hideBilling) {
            if (AppFlags.AdsConfig.isGooglePurchasesEnabled) {
                DropdownMenuItem(
                    text = CategoriesScreenLambdas.textLambdaTwentyFour,
                    onClick = remember(showDialog, onBillingClick) { ModEntity(onBillingClick, showDialog) },
                    leadingIcon = CategoriesScreenLambdas.adIconLambdaTwentyFive
                )
            }
        }
    }
}
