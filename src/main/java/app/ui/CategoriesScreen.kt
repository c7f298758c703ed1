/*
 * Builds the categories screen from state collected off a CategoriesViewModel and sends every user
 * action back to that view model through callbacks. CategoriesScreen creates the view model, wires
 * its event queue, lifecycle resume handling, dialogs and permission prompts, and decides whether
 * an ad runs before a category or a new game opens. CategoriesScreenContent shows the toolbar and
 * then one of three bodies: error, loading, or the stories row with a two-column category grid and
 * an optional banner. Several buttons and the banner are gated by remote config flags, which are
 * read on each composition. The dropdown's open state is the only state held in the UI rather than
 * in the view model.
 */
package app.ui

import android.os.Build
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ads.AdStatus as AdType
import app.categories.BuiltInCategory
import app.categories.builtInCategoryPainter
import app.categories.builtInCategoryTitle
import app.config.newGameAdType
import app.config.remoteConfigBoolean
import app.config.remoteConfigLong
import app.di.AppHolder
import app.events.ObserveEvents
import app.data.Category
import snackbar.SnackbarHostState2 as AppSnackbarHostState
import app.support.findActivity
import app.ui.toolbar.AlertDialog as ConfirmDialog
import app.ui.toolbar.AlertDialogRes as MessageDialog
import app.ui.toolbar.PrimaryButton
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import java.util.concurrent.TimeUnit
import melon.mods.core.presentation.OnLifecycleEvent as ObserveEventQueue
import pay.presentation.Coins
import pay.presentation.SuccessPaymentAlert
import permission.RequestPermission
import story.Story
import theme.Dimensions
import theme.TextStyles

/**
 * Shows the bonus image and a button whose label has the bonus amount formatted into a string
 * resource. Only onDismiss, passed to Menu, closes the menu from inside. The get-bonus button just
 * calls onGetBonus, so the menu stays up until the caller's showBonusMenu flag turns false.
 */
@Composable
private fun BonusMenu(bonusAmount: Int, onGetBonus: () -> Unit, onDismiss: () -> Unit) {
    Menu(onDismiss) {
        Image(painter = painterResource(2131231255), contentDescription = null)
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            text = stringResource(2131951818, bonusAmount),
            onClick = onGetBonus,
            icon = painterResource(2131231231)
        )
    }
}

/**
 * Hosts the view model and all side effects for the screen, then passes state and callbacks to the
 * stateless CategoriesScreenContent.
 */
@Composable
fun CategoriesScreen(navController: NavController, snackbarHostState: AppSnackbarHostState) {
    val context = LocalContext.current
    // The assisted factory is looked up once per entry into composition, not on every
    // recomposition.
    val assistedFactory = remember { AppHolder.getViewModelFactory().assistedViewModelFactory(CategoriesViewModel.Factory::class.java) }
    // viewModel() calls create only when no CategoriesViewModel is stored for the current owner
    // yet. So the activity passed in is the one present at first creation.
    val factory = remember {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // as? gives null when the context's activity is not a ComponentActivity, so the
                // view model may receive null here.
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(context.findActivity() as? androidx.activity.ComponentActivity) as T
            }
        }
    }
    val viewModel: CategoriesViewModel = viewModel(factory = factory)
    // Each new value emitted by stateFlow recomposes this screen with the new state.
    val state by viewModel.stateFlow.collectAsState()

    // Consumes one-off events from the view model, which may show snackbars or navigate.
    ObserveEvents(
        events = viewModel.eventQueue,
        snackbarHostState = snackbarHostState,
        navController = navController
    )

    // The Unit key makes this run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        AdManager.loadInterstitial(context)
    }

    // Only ON_RESUME is acted on; every other lifecycle event is ignored.
    ObserveEventQueue { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onResume()
                // A positive launch time marks a sandbox game in progress. For example, launched
                // at 1_000_000 ms and resumed at 1_125_500 ms gives 125_500 ms, and toSeconds
                // truncates that to 125. The time must be cleared to 0 or below, or every later
                // resume logs the event again.
                if (viewModel.state.launchSandboxGameTime > 0) {
                    viewModel.analytics.logEvent(
                        "categories_stop_sandbox_game",
                        mapOf(
                            "timeInGame" to TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - viewModel.state.launchSandboxGameTime
                            )
                        )
                    )
                    // sendNow is called outside a composable scope, straight from the lifecycle
                    // callback.
                    viewModel.sendNow(ClearSandboxLaunchTime)
                }
            }
            else -> {}
        }
    }

    // The two integer arguments are string resource ids passed by position. Confirming runs
    // onUninstallConfirm with the context; the other callback reports the dialog as handled.
    if (state.showUninstallDialog) {
        MessageDialog(
            2131951828,
            { viewModel.onUninstallConfirm(context) },
            viewModel::onUninstallDialogShown,
            2131952156
        )
    }

    // The permissions held by the view model decide whether a dialog appears, and the grant result
    // goes back through onPermissionsGranted.
    ShowPermissionDialogIfNeeded(viewModel.permissions) { viewModel.onPermissionsGranted(it) }

    CategoriesScreenContent(
        state = state,
        onCoinsClick = viewModel::onCoinsClick,
        onHelpClick = viewModel::onHelpClick,
        onAddClick = viewModel::onAddClick,
        onVideosClick = viewModel::onVideosClick,
        onRequestClick = viewModel::onRequestClick,
        onSearchClick = viewModel::onSearchClick,
        onDisclaimerClick = viewModel::onDisclaimerClick,
        onRateClick = { viewModel.onRateClick(context) },
        onShareClick = { viewModel.onShareClick(context) },
        onReportErrorClick = { viewModel.onReportErrorClick(context) },
        onItemClick = { category ->
            val current = state
            val lastAdTime = current.adShownTime
            // An ad is due once the configured interval since the last one has passed
            val adDue = lastAdTime > 0 &&
                System.currentTimeMillis() - lastAdTime >
                remoteConfigLong("show_ads_category_timer_in_seconds", 30) * 1000 &&
                !current.hasSubscription
            if (adDue && category != "DIALOGS") {
                // An ad is due only if one was shown before (a time of 0 never counts). It must
                // also be past the interval and the user must have no subscription. With the
                // default 30, the limit is 30_000 ms: last ad at 100_000 and click at 131_000
                // shows an ad, while a click at exactly 130_000 does not because the test is
                // strict. When an ad runs, opening the category is left to AdShownCallback.
                AdManager.showAd(context.findActivity(), true, AdShownCallback(viewModel, context, category))
            } else {
                // With no ad due, or for DIALOGS, the category opens at once with the flag false.
                viewModel.onCategoryClick(context, category, false)
            }
        },
        onStoryClick = viewModel::onStoryClick,
        onManagerClick = viewModel::onManagerClick,
        onUninstallClick = viewModel::onUninstallClick,
        onFixPermissionsClick = viewModel::onFixPermissionsClick,
        onRemoveAdsClick = viewModel::onRemoveAdsClick,
        onNewGameClick = {
            val adType = newGameAdType()
            if (adType == AdType.NONE) {
                // With ad type NONE, games open directly with no ad.
                viewModel.openGames()
            } else {
                // The boolean is true only for INTERSTITIAL. openGames runs in the completion
                // lambda, so games open only after showAd calls it.
                AdManager.showAd(context.findActivity(), adType == AdType.INTERSTITIAL) { viewModel.openGames() }
            }
        }
    )

    // Shown while the state flag is set, with bonusAmount as the coin count. Dismissing reports
    // the alert as shown.
    SuccessPaymentAlert(
        visible = state.showSuccessPaymentAlert,
        coins = state.bonusAmount,
        onDismiss = viewModel::onSuccessPaymentDialogShown
    )

    // POST_NOTIFICATIONS is a runtime permission only from API 33. The result callback is empty,
    // so grant or denial does not change screen state.
    if (state.showNotificationPermission && Build.VERSION.SDK_INT >= 33) {
        RequestPermission("android.permission.POST_NOTIFICATIONS") { }
    }

    // Stays composed while showBonusMenu is true. The get-bonus click needs the activity and the
    // dismiss goes to onCancelBonusClick.
    if (state.showBonusMenu) {
        BonusMenu(
            bonusAmount = state.bonusAmount,
            onGetBonus = { viewModel.onGetBonusClick(context.findActivity()) },
            onDismiss = viewModel::onCancelBonusClick
        )
    }

    // The yes and no callbacks both return to the view model, which decides whether the bonus menu
    // closes.
    if (state.showBonusCloseAlert) {
        ConfirmDialog(
            stringResource(2131951813),
            viewModel::onConfirmBonusYesClick,
            viewModel::onConfirmBonusNoClick,
            stringResource(2131951814),
            stringResource(2131951812)
        )
    }

    // Handles the view model's effects flow for app update checks.
    CheckAppUpdates(viewModel.effects)
}

/**
 * Stateless layout: it only forwards callbacks and picks the body from state.
 */
@Composable
private fun CategoriesScreenContent(
    state: CategoriesScreenState,
    onCoinsClick: () -> Unit,
    onHelpClick: () -> Unit,
    onAddClick: () -> Unit,
    onVideosClick: () -> Unit,
    onRequestClick: () -> Unit,
    onSearchClick: () -> Unit,
    onDisclaimerClick: () -> Unit,
    onRateClick: () -> Unit,
    onShareClick: () -> Unit,
    onReportErrorClick: () -> Unit,
    onItemClick: (String) -> Unit,
    onStoryClick: (Int) -> Unit,
    onManagerClick: () -> Unit,
    onUninstallClick: () -> Unit,
    onFixPermissionsClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onNewGameClick: () -> Unit,
) {
    Column(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Toolbar(
            state = state,
            isPremium = state.hasSubscription,
            onCoinsClick = onCoinsClick,
            onHelpClick = onHelpClick,
            onAddClick = onAddClick,
            onVideosClick = onVideosClick,
            onRequestClick = onRequestClick,
            onSearchClick = onSearchClick,
            onDisclaimerClick = onDisclaimerClick,
            onRateClick = onRateClick,
            onShareClick = onShareClick,
            onManagerClick = onManagerClick,
            onUninstallClick = onUninstallClick,
            onFixPermissionsClick = onFixPermissionsClick,
            onRemoveAdsClick = onRemoveAdsClick,
            onNewGameClick = onNewGameClick
        )

        // Order matters here: a non-null error wins even while isLoading is true, and content
        // shows only when neither applies.
        when {
            state.error != null -> Error(
                error = state.error,
                onReportErrorClick = onReportErrorClick
            )
            // The toolbar stays visible above the spinner because only this branch is swapped.
            state.isLoading -> Loading()
            else -> Content(
                state = state,
                onItemClick = onItemClick,
                onStoryClick = onStoryClick
            )
        }
    }
}

/**
 * Lays out the stories header, the category grid, and an optional banner below the grid.
 */
@Composable
fun Content(
    state: CategoriesScreenState,
    onItemClick: (String) -> Unit,
    onStoryClick: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) makes the grid take only the height left in the Column, so the banner and
        // spacer below stay on screen instead of being pushed off by fillMaxSize.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // maxLineSpan is 2 here, so the stories row takes a whole grid line above the
            // categories.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Stories(state.stories, onStoryClick = onStoryClick)
            }

            // Keys come from CategoryKeyLookup(state). Lazy grids require keys to be unique, and a
            // duplicate key throws at layout. Each cell's content is built by CategoryGridItem and
            // invoked with the item scope and index.
            items(state.categories.size, key = CategoryKeyLookup(state)) { index ->
                CategoryGridItem(state, onItemClick)(this, index)
            }
        }

        // The banner flag defaults to true when remote config has no value, and subscribers never
        // see the banner.
        if (remoteConfigBoolean("banner", true) && !state.hasSubscription) {
            Banner()
        }
        // Fixed 56dp gap at the bottom of the screen, below the grid and any banner.
        Spacer(modifier = Modifier.height(56.dp))
    }
}

/**
 * Centers the error message with a button that lets the user send it on.
 */
@Composable
private fun Error(error: String, onReportErrorClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimensions.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.error), style = TextStyles.titleStyle)
            // The raw error string from state is shown as given, centered.
            Text(text = error, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(
                text = stringResource(R.string.send_to_developers),
                onClick = onReportErrorClick
            )
        }
    }
}

/**
 * Full-size centered spinner, shown while state.isLoading is true and no error is set.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp))
    }
}

/**
 * Builds the top bar. Remote config flags gate the new game, search and videos buttons. The
 * overflow menu's items each close the menu before running their action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(
    state: CategoriesScreenState,
    isPremium: Boolean,
    onCoinsClick: () -> Unit,
    onHelpClick: () -> Unit,
    onAddClick: () -> Unit,
    onVideosClick: () -> Unit,
    onRequestClick: () -> Unit,
    onSearchClick: () -> Unit,
    onDisclaimerClick: () -> Unit,
    onRateClick: () -> Unit,
    onShareClick: () -> Unit,
    onManagerClick: () -> Unit,
    onUninstallClick: () -> Unit,
    onFixPermissionsClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onNewGameClick: () -> Unit,
) {
    // The dropdown's open state lives only in this composable. It is not in the view model, so it
    // resets to closed when the toolbar leaves composition.
    val showDropdown = remember { mutableStateOf(false) }
    TopAppBar(
        title = {
            if (remoteConfigBoolean("show_new_game_button", true)) {
                // The new game button shows unless the flag is set false; its default is true.
                PulsatingButton(onClick = onNewGameClick) {
                    Text(text = stringResource(R.string.add))
                }
            }
        },
        actions = {
            Coins(count = state.coins, onClick = onCoinsClick)
            if (remoteConfigBoolean("search", true)) {
                // Search defaults to shown; the videos icon below defaults to hidden unless remote
                // config enables it.
                IconButton(onClick = onSearchClick) {
                    Icon(painter = painterResource(R.drawable.search), contentDescription = null)
                }
            }
            IconButton(onClick = onHelpClick) {
                Icon(painter = painterResource(R.drawable.help), contentDescription = null)
            }
            if (remoteConfigBoolean("videos", false)) {
                IconButton(onClick = onVideosClick) {
                    Icon(painter = painterResource(R.drawable.videos), contentDescription = null)
                }
            }
            IconButton(onClick = { setStateValue(showDropdown, true) }) {
                Icon(painter = painterResource(R.drawable.more), contentDescription = null)
            }
            DropdownMenu(
                expanded = showDropdown.value,
                onDismissRequest = { setStateValue(showDropdown, false) }
            ) {
                // Each item sets the menu closed before calling its action, so the menu is gone
                // even if the action navigates away.
                DropdownMenuItem(
                    text = { Text("Add mod") },
                    onClick = { setStateValue(showDropdown, false); onAddClick() }
                )
                DropdownMenuItem(
                    text = { Text("Videos") },
                    onClick = { setStateValue(showDropdown, false); onVideosClick() }
                )
                DropdownMenuItem(
                    text = { Text("Request") },
                    onClick = { setStateValue(showDropdown, false); onRequestClick() }
                )
                DropdownMenuItem(
                    text = { Text("Rate") },
                    onClick = { setStateValue(showDropdown, false); onRateClick() }
                )
                DropdownMenuItem(
                    text = { Text("Share") },
                    onClick = { setStateValue(showDropdown, false); onShareClick() }
                )
                DropdownMenuItem(
                    text = { Text("Disclaimer") },
                    onClick = { setStateValue(showDropdown, false); onDisclaimerClick() }
                )
                DropdownMenuItem(
                    text = { Text("Mod manager") },
                    onClick = { setStateValue(showDropdown, false); onManagerClick() }
                )
                DropdownMenuItem(
                    text = { Text("Uninstall") },
                    onClick = { setStateValue(showDropdown, false); onUninstallClick() }
                )
                DropdownMenuItem(
                    text = { Text("Fix permissions") },
                    onClick = { setStateValue(showDropdown, false); onFixPermissionsClick() }
                )
                // The Remove ads entry is left out for premium users, so the menu has nine items
                // for them and ten otherwise.
                if (!isPremium) {
                    DropdownMenuItem(
                        text = { Text("Remove ads") },
                        onClick = { setStateValue(showDropdown, false); onRemoveAdsClick() }
                    )
                }
            }
        }
    )
}

/**
 * Draws one square category tile. A null category falls into the else branch, which gives a null
 * image model and an empty title.
 */
@Composable
fun Item(category: Category?, onClick: () -> Unit) {
    // respectCacheHeaders(false) makes the image loader ignore HTTP cache headers when caching
    // downloaded images.
    val loader: ImageLoader = ImageLoader.Builder(LocalContext.current)
        .respectCacheHeaders(false)
        .build()

    // The ids DIALOGS and SANDBOX use built-in painters and titles. Any other id loads imageUrl
    // asynchronously and uses the category name.
    val (painter, title) = when (category?.id) {
        "DIALOGS" -> builtInCategoryPainter(BuiltInCategory.DIALOGS) to
            builtInCategoryTitle(BuiltInCategory.DIALOGS)
        "SANDBOX" -> builtInCategoryPainter(BuiltInCategory.SANDBOX) to
            builtInCategoryTitle(BuiltInCategory.SANDBOX)
        else -> rememberAsyncImagePainter(model = category?.imageUrl, imageLoader = loader) to
            (category?.name ?: "")
    }

    // aspectRatio(1f) makes tiles square at half the grid width. clickable follows clip, so the
    // touch ripple stays inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The alpha modifier comes before background, so the 0.6 opacity applies to both the pill
        // background and the text. Long titles end in an ellipsis on one line.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .padding(bottom = 4.dp)
                .alpha(0.6f)
                .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.large),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * A button that pulses in size without stopping. content is optional, so with null the button is
 * empty.
 */
@Composable
private fun PulsatingButton(
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // The scale moves from 0.9 to 1 over 1000 ms, then reverses, so one full pulse takes 2000 ms.
    // It runs for as long as the button stays composed.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = ""
    )

    // The scale modifier changes only how the button is drawn, not its layout size, so the pulse
    // does not shift nearby toolbar items.
    Button(
        onClick = onClick,
        modifier = Modifier.scale(scale),
        shape = MaterialTheme.shapes.medium,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
    ) {
        content?.invoke()
    }
}

/**
 * Draws a horizontally scrolling row of round story thumbnails.
 */
@Composable
fun Stories(stories: List<Story>, onStoryClick: (Int) -> Unit) {
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Start
    ) {
        // The click passes the story's position in the list, not the Story object, so the receiver
        // must index into the same list.
        stories.forEachIndexed { index, story ->
            Image(
                painter = rememberAsyncImagePainter(story.image),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(56.dp)
                    .clip(CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.onBackground, CircleShape)
                    .clickable { onStoryClick(index) },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Writes the Boolean into the MutableState, which recomposes any composable that reads its value.
 */
fun setStateValue(state: MutableState<Boolean>, b: Boolean) {
    state.value = b
}
