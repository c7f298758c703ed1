/*
 * Shows the mods of one category as tabbed, swipeable lists, with loading and error states and an
 * optional banner. ModsListScreen builds a ModsListViewModel for the category through an assisted
 * factory and collects its state flow. It then passes the state and callbacks to
 * ModsListScreenContent, which picks the error, loading or content view. Content drives both the
 * tab row and the horizontal pager from one PagerState and reports each current-page change back
 * through onPageView. An item click may first show an interstitial ad, depending on a remote
 * timer, the last ad stamp and the subscription state.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.remoteconfig.FeatureFlags as Config
import app.data.Mod
import app.di.AppHolder
import app.events.ObserveEvents
import app.support.findActivity
import snackbar.SnackbarHostState2 as SnackbarHostState
import theme.Dimensions
import theme.TextStyles
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryButton
import kotlinx.coroutines.launch

@Composable
fun ModsListScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    category: String,
) {
    val context = LocalContext.current

    // remember has no key, so the contract is fetched once while this call stays in the
    // composition.
    val viewModelFactoryContract = remember {
        AppHolder.getViewModelFactory().assistedViewModelFactory(ModsListViewModel.ModsListViewModelFactory::class.java)
    }
    // create ignores modelClass and always builds through the contract with the category captured
    // when this was first remembered; viewModel() calls create only when its store holds no
    // ModsListViewModel yet.
    val viewModelFactory = remember {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactoryContract.create(category) as T
            }
        }
    }
    val viewModel: ModsListViewModel = viewModel(factory = viewModelFactory)
    // Each new value from stateFlow recomposes the screen with the latest state.
    val state by viewModel.stateFlow.collectAsState()

    // The view model's eventQueue is routed here to the snackbar host and the nav controller.
    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    // An ad is shown only when an ad time was stamped (adShownTime > 0), the timer has passed and
    // there is no subscription. For example, with a 30 s timer the limit is 30000 ms: a click
    // 31000 ms after the stamp shows the ad, a click 20000 ms after it opens the mod at once.
    ModsListScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onRetry = viewModel::loadItems,
        onPageView = viewModel::onPageView,
        onItemClick = { mod ->
            val currentTime = System.currentTimeMillis()
            val shouldShowAd = state.adShownTime > 0 &&
                currentTime - state.adShownTime > Config.getLong("show_ads_mod_timer_in_seconds", 30L) * 1000 &&
                !state.hasSubscription
            if (shouldShowAd) {
                // The click goes through only after the ad closes, through AdResultHandler, which
                // stamps a new ad time; without an ad the click keeps the first stamp.
                AdManager.showAd(
                    activity = context.findActivity(),
                    forceInterstitial = true,
                    onClose = AdResultHandler(viewModel, mod, context)
                )
            } else {
                // forceStamp is false here because no ad was shown for this click.
                viewModel.onItemClick(item = mod, forceStamp = false)
            }
        },
        onFavoriteClick = viewModel::onFavoriteClick,
    )
}

/**
 * Stateless view: everything it shows comes from state, and every action goes out through the
 * callbacks.
 */
@Composable
private fun ModsListScreenContent(
    state: ModsListScreenState,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
    onPageView: (Int) -> Unit,
    onItemClick: (Mod) -> Unit,
    onFavoriteClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BackButton(
            title = state.title,
            onClick = onBackClick,
            painter = painterResource(R.drawable.ic_back),
        )

        // The error branch is checked first, so an error is shown even while isLoading is still
        // true.
        when {
            state.error != null -> {
                Error(error = state.error, onRetry = onRetry)
            }
            state.isLoading -> {
                ModsListLoading()
            }
            else -> {
                Content(state, onPageView, onItemClick, onFavoriteClick)
            }
        }
    }
}

/**
 * Full-size box with a centered 40 dp spinner, shown while the first branch has no error and
 * isLoading is true.
 */
@Composable
private fun ModsListLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp)
        )
    }
}

/**
 * A fixed error title sits above the state's message; the retry button calls onRetry, which the
 * screen wires to loadItems.
 */
@Composable
private fun Error(error: String, onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimensions.iconSize),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.error),
                style = TextStyles.titleStyle,
            )
            Text(
                text = error,
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            PrimaryButton(
                text = stringResource(R.string.retry),
                onClick = onRetry,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Content(
    state: ModsListScreenState,
    onPageView: (Int) -> Unit,
    onItemClick: (Mod) -> Unit,
    onFavoriteClick: (Int) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows later changes to state.tabs;
    // with no tabs it has zero pages.
    val pagerState = rememberPagerState(pageCount = { state.tabs.size })
    val coroutineScope = rememberCoroutineScope()

    // Runs on first composition and again whenever currentPage changes, so each page the pager
    // moves to is reported once per change.
    LaunchedEffect(pagerState.currentPage) {
        onPageView(pagerState.currentPage)
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The selected tab always mirrors the pager's current page instead of holding its own
        // selection.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.indicatorOffset(pagerState, tabPositions)
                )
            },
        ) {
            // Each tab is a string resource id, used both for its label and as the page key below.
            // The selected tab gets a primary background with onPrimary text; the others are
            // transparent with primary text.
            state.tabs.forEachIndexed { index, tab ->
                val backgroundColor = when (pagerState.currentPage == index) {
                    true -> MaterialTheme.colorScheme.primary
                    false -> Color.Transparent
                }
                val isSelected = pagerState.currentPage == index

                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch {
                            // Tapping a tab only scrolls the pager; the tab row and indicator then
                            // follow from pagerState.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.background(
                        color = backgroundColor,
                    ),
                    text = {
                        Text(text = stringResource(tab))
                    },
                    selectedContentColor = MaterialTheme.colorScheme.onPrimary,
                    unselectedContentColor = MaterialTheme.colorScheme.primary,
                )
            }
        }

        // weight(1f) gives the pager the height left between the tab row and the banner. Keying
        // pages by tab id ties each page's state to its tab rather than to its position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            key = { state.tabs[it] },
        ) { pageNumber ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 20.dp)
            ) {
                // Each page shows its tab's list; the tab order follows show_new_tab_first.
                LazyTabsContent(state, pageNumber, onItemClick, onFavoriteClick)(this)
            }
        }

        // The banner appears when the banner flag reads true, with true passed as its default, and
        // the user has no subscription.
        if (Config.getBoolean("banner", true) && !state.hasSubscription) {
            Banner()
        }
    }
}

// Moves the tab indicator along with the pager, following its scroll offset.
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.indicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int = { it },
) = this.layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // With no tab positions, a full-width layout of zero height is returned and nothing is
        // placed.
        return@layout layout(constraints.maxWidth, 0) {}
    }

    // coerceIn keeps the index inside tabPositions if the pager reports a page past the last tab.
    val currentPage = pageIndexMapping(pagerState.currentPage).coerceIn(0, tabPositions.lastIndex)
    val currentTab = tabPositions[currentPage]
    // The indicator keeps the current tab's width during a swipe; only its x position moves.
    val indicatorWidth = currentTab.width.roundToPx()
    // Width is fixed to the tab's width, and the height is left to the indicator.
    val placeable = measurable.measure(
        constraints = Constraints(
            minWidth = indicatorWidth,
            maxWidth = indicatorWidth,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE,
        )
    )

    val fromPosition = currentTab.left
    // The last tab has no next tab, so the target falls back to its own left edge and the
    // indicator stays put.
    val toPosition = tabPositions.getOrNull(currentPage + 1)?.left ?: fromPosition

    layout(constraints.maxWidth, placeable.height) {
        // Interpolates between the current and next tab's left edges. For example, a tab at 0 dp,
        // the next at 100 dp and an offset fraction of 0.25 place the indicator at 25 dp, rounded
        // to pixels.
        val offset = (fromPosition + (toPosition - fromPosition) * pagerState.currentPageOffsetFraction).roundToPx()
        placeable.placeRelative(
            x = offset,
            y = 0,
        )
    }
}
