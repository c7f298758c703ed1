/*
 * Keeps composable slot lambdas as properties of a singleton object, so each lambda instance is
 * built once and the same instance is handed to every caller. The icon lambdas draw a vector or
 * drawable with a null content description, which leaves the meaning to the text beside them. The
 * text lambdas each show one string resource in the shared title style. surfaceLambda wraps
 * categoriesContentLambda in a Surface, which renders the screen content with a new default state
 * and the fixed handler objects it names.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ads.AdStatus
import app.remoteconfig.FeatureFlags
import theme.TextStyles

/**
 * Cached composable lambda instances used by CategoriesScreen.
 */
object CategoriesScreenLambdas {
    // Icon lambdas
    val rewardedAdIconLambda: @Composable () -> Unit = {
        if (FeatureFlags.getNewGameLaunchAd() == AdStatus.REWARDED) {
            // FeatureFlags is read each time this lambda runs. Any status other than REWARDED
            // emits nothing, so the slot stays empty instead of showing a placeholder.
            Icon(painterResource(id = R.drawable.ad), null)
        }
    }

    /**
     * Uses the built-in rounded Material icon rather than a drawable resource, so no project
     * resource is needed.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(Icons.Rounded.Search, null)
    }

    val helpIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.help), null)
    }

    /**
     * Draws the same drawable as videoIconLambdaNine, but the two are separate instances and are
     * not equal by reference.
     */
    val videoIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.youtube), null)
    }

    val overflowIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.open_in_new_black), null)
    }

    val addIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.add_black), null)
    }

    val requestIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.flag_black), null)
    }

    val rateIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.hand_black), null)
    }

    val shareIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.share_black), null)
    }

    val infoIconLambda: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.info), null)
    }

    /**
     * Draws the same drawable as deleteIconLambdaTwentyOne. Changing one property leaves the other
     * unchanged.
     */
    val deleteIconLambdaNineteen: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.close_black), null)
    }

    val deleteIconLambdaTwentyOne: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.close_black), null)
    }

    /**
     * There is no separate space before null here, but the call is the same as in the other icon
     * lambdas.
     */
    val buildIconLambda: @Composable () -> Unit = {
        Icon(Icons.Rounded.Build,null)
    }

    /**
     * Unlike rewardedAdIconLambda, this draws the ad icon unconditionally, without checking
     * FeatureFlags.
     */
    val adIconLambdaTwentyFive: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ad),null)
    }

    // Text lambdas
    val textLambdaSix: @Composable () -> Unit = {
        Text(text = stringResource(R.string.categories_reward), style = TextStyles.titleStyle)
    }

    /**
     * Like every text lambda here, this resolves its string through stringResource, so the text
     * follows the current locale and configuration.
     */
    val textLambdaEight: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_add), style = TextStyles.titleStyle)
    }

    val videoIconLambdaNine: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.youtube), null)
    }

    val textLambdaTen: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_add_video), style = TextStyles.titleStyle)
    }

    val textLambdaTwelve: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_add_category), style = TextStyles.titleStyle)
    }

    val textLambdaFourteen: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_request), style = TextStyles.titleStyle)
    }

    val textLambdaSixteen: @Composable () -> Unit = {
        Text(text = stringResource(R.string.categories_rate), style = TextStyles.titleStyle)
    }

    /**
     * Takes its string from a resource name that is not in the category_ or categories_ groups
     * used by the other text lambdas.
     */
    val textLambdaEighteen: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dylogs_share_description), style = TextStyles.titleStyle)
    }

    val textLambdaTwenty: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_delete_all), style = TextStyles.titleStyle)
    }

    val textLambdaTwentyTwo: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_local_files), style = TextStyles.titleStyle)
    }

    /**
     * This is the last text lambda. Its string pairs with buildIconLambda.
     */
    val textLambdaTwentyFour: @Composable () -> Unit = {
        Text(text = stringResource(R.string.category_repair), style = TextStyles.titleStyle)
    }

    // Screen content lambdas
    val categoriesContentLambda: @Composable () -> Unit = {
        CategoriesScreen.CategoriesScreenContent(
            state = CategoriesScreenState(),
            onToolbarNavIconClick = NoOpAction,
            onToolbarOverflowButtonClick = NoOpHandler,
            onHelpButtonClick = NoOpAction2,
            onDeleteSettingsMenuItemClick = NoOpAction3,
            onSelectedMenuItemClick = NoOpAction4,
            onDialogDismissRequest = EmptyAction,
            onYouTubeButtonClick = NoOpAction5,
            onOverflowMenuDismiss = NoOpAction6,
            onBackIconClick = UnitProvider,
            onLocalCategoriesDialogDeleteClick = EmptyCallback,
            onLocalCategoriesDialogEdit = IgnoreStringCallback,
            onLocalCategoriesDialogMediaClick = IgnoreIntCallback,
            onSnackBarDismiss = EmptyAction2,
            onInAppReviewFlowDismiss = NoOpAction7,
            onInAppReviewDialogDismissRequest = EmptyReviewDialogAction,
            onRepairPlaylistsDialogDismissRequest = EmptyAction3,
            onDeleteAllPlaylistsChecked = EmptyAction4
        )
    }

    /**
     * Surface takes its background and content colour from the active Material theme, so content
     * drawn inside it picks up that content colour.
     */
    val surfaceLambda: @Composable () -> Unit = {
        Surface {
            // This calls the shared property. A new CategoriesScreenState is built each time that
            // lambda body runs, because the state is not remembered across recompositions.
            categoriesContentLambda()
        }
    }
}
