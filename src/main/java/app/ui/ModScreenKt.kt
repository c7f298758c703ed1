/*
 * Builds the mod detail screen in Compose, from small widgets (install button, media tiles,
 * rating, favorite, loading overlay, unlock menu) up to the screen itself. modScreen gets a
 * ModViewModel from an assisted factory that carries modId and showIntersAd, collects its
 * stateFlow, and passes the current state to the stateless modScreenContent together with
 * callbacks. Those callbacks log analytics, change state through updateState with reducer objects,
 * navigate, or start work in viewModelScope. Dialogs, the menu and the loading overlay are driven
 * by boolean flags in the state and are emitted after the content. On every resume the
 * installed-app state is checked again, and the rewarded ad is requested once.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import melon.mods.core.presentation.OnLifecycleEvent as onLifecycleEvent
import theme.Dimensions
import snackbar.SnackbarHostState2
import app.share.ShareHelper
import app.di.AppHolder
import AppFlags.AdsConfig
import app.remoteconfig.FeatureFlags
import app.data.InstallStatus
import app.data.Mod as ItemsResponseEntity
import app.data.ModTier
import app.events.EmptyNavOptions
import app.events.MessageEvent
import app.events.ObserveEvents
import app.events.navigateTo
import app.events.sendResults
import app.billing.PurchaseType
import app.mods.FileFilter
import app.mods.LikeFlowLambda
import app.mods.ModFlowLambda
import app.state2.toUiState
import app.support.findActivity
import app.billing.BonusType
import app.ui.toolbar.AlertDialog
import app.ui.toolbar.AlertDialogRes
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryButton
import app.ui.toolbar.PrimaryIconButton
import pay.presentation.Coins
import pay.presentation.SuccessPaymentAlert

/**
 * Wraps PrimaryButton with horizontal padding of Dimensions.iconSize and 16 dp below it; the
 * diamond image fills the trailing slot only when isCoins is true, so a plain install button has
 * an empty trailing slot.
 */
@Composable
fun installButton(
    text: String,
    onClick: () -> Unit,
    isCoins: Boolean = false
) {
    PrimaryButton(
        text,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = Dimensions.iconSize, vertical = 0.dp).padding(bottom = 16.dp),
        icon = ModScreenComposables.EmptyComposable5,
        trailingIcon = {
            if (isCoins) {
                Image(
                    painterResource(R.drawable.diamond),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}

/**
 * Resource overload that resolves textRes to a string and delegates, so both overloads render the
 * same layout.
 */
@Composable
fun installButton(
    textRes: Int,
    onClick: () -> Unit,
    isCoins: Boolean = false
) {
    installButton(stringResource(textRes), onClick, isCoins)
}

/**
 * Square black tile with a centered 48 dp white play icon, and the whole tile is clickable. The 8
 * dp spacer after the Box is emitted into the caller's layout, which leaves a gap before the next
 * media item.
 */
@Composable
fun itemVideo(onVideoClick: () -> Unit) {
    Box(modifier = Modifier
        .aspectRatio(1f)
        .background(Color.Black)
        .clickable(onClick = onVideoClick)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_play),
            modifier = Modifier.size(48.dp).align(Alignment.Center),
            contentDescription = null,
            tint = Color.White
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * Square image loaded asynchronously from url through Coil and cropped to fill the square. Like
 * itemVideo, it is followed by an 8 dp spacer in the caller's layout.
 */
@Composable
fun itemImage(url: String, onImageClick: () -> Unit) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(1f)
            .clickable(onClick = onImageClick),
        contentScale = ContentScale.Crop
    )
    Spacer(modifier = Modifier.width(8.dp))
}

@Composable
fun rateView(state: ModScreenState, onRateClick: (Boolean) -> Unit) {
    // Both buttons are enabled only while no reaction is recorded, so a recorded reaction can't be
    // changed from this row.
    val showReactionsFlag = state.reaction == InstallStatus.NONE
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The like button is hidden once the reaction is DISLIKED. With NONE both buttons show and
        // are enabled; with LIKED only the like button remains, and it is disabled.
        if (state.reaction != InstallStatus.DISLIKED) {
            IconButton(
                onClick = { onRateClick(true) },
                enabled = showReactionsFlag,
                content = ModScreenComposables.LikeIconComposable
            )
            Spacer(modifier = Modifier.height(12.dp))
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The dislike button is hidden once the reaction is LIKED. With DISLIKED only this button
        // remains, and it is disabled.
        if (state.reaction != InstallStatus.LIKED) {
            IconButton(
                onClick = { onRateClick(false) },
                enabled = showReactionsFlag,
                content = ModScreenComposables.DislikeIconComposable
            )
        }
    }
}

@Composable
fun favoriteView(favorite: Boolean, onClick: () -> Unit) {
    IconButton(
        onClick,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // FavoriteIcon(favorite) returns a composable lambda, which is invoked here as the button
        // content.
        FavoriteIcon(favorite)()
    }
}

/**
 * Full-screen overlay with the scrim color at 50% alpha and a centered 40 dp spinner on a
 * primaryContainer card in the medium shape. Its clickable is disabled and uses NoOpClick as the
 * handler.
 */
@Composable
fun loading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f))
            .clickable(enabled = false, onClick = NoOpClick),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    MaterialTheme.shapes.medium
                ).padding(Dimensions.iconSize)
        ) {
            CircularProgressIndicator(modifier = Modifier.size(40.dp))
        }
    }
}

/**
 * Stateless layout for the mod screen: a toolbar with coins, help, share, complaint and an
 * optional subscribe button, then one scrolling list holding the mod details followed by the
 * recommendations.
 */
@Composable
fun modScreenContent(
    state: ModScreenState,
    onBackClick: () -> Unit,
    onCoinsClick: () -> Unit,
    onImageClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    onInstallClick: (FileFilter) -> Unit,
    onComplaintClick: () -> Unit,
    onRateClick: (Boolean) -> Unit,
    onFavoriteClick: () -> Unit,
    onRefresh: () -> Unit,
    onHelpClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onAuthorClick: () -> Unit,
    onShareClick: () -> Unit,
    onRecommendClick: (ItemsResponseEntity) -> Unit,
    onDownloadClick: () -> Unit,
) {
    // The toolbar comes first and the list fills the remaining height; navigationBarsPadding keeps
    // the bottom clear of the system navigation bar.
    Column(
        modifier = Modifier.fillMaxHeight().navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        BackButton(
            painter = painterResource(R.drawable.ic_arrow_back2),
            onClick = onBackClick,
            banner = {
                Coins(state.coins, onClick = onCoinsClick)
                IconButton(
                    onClick = onHelpClick,
                    content = ModScreenComposables.HelpIconComposable
                )
                IconButton(onClick = onShareClick) {
                    Icon(painterResource(R.drawable.share_black), contentDescription = stringResource(R.string.share))
                }
                IconButton(onClick = onComplaintClick) {
                    Icon(painterResource(R.drawable.flag_black), contentDescription = null)
                }
                if (!AdsConfig.isHidden) {
                    // This line is reached only when AdsConfig.isHidden is false, so the cart
                    // button needs that and Google purchases to be enabled.
                    if (AdsConfig.isGooglePurchasesEnabled) {
                        IconButton(onClick = onSubscribeClick, content = ModScreenComposables.ShoppingCartIconComposable)
                    }
                }
            }
        )
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            item {
                // ModItemContent(...) returns a function, which is applied at once to this item
                // scope.
                ModItemContent(
                    state = state,
                    onOpenClick = onRefresh,
                    onPurchase = { type ->
                        onInstallClick(
                            when (type) {
                                // Purchase types map to install filters: MODS to MODS, SAVES to
                                // SAVES, and any other type to ALL. The filter is then handed to
                                // onInstallClick.
                                PurchaseType.MODS -> FileFilter.MODS
                                PurchaseType.SAVES -> FileFilter.SAVES
                                else -> FileFilter.ALL
                            }
                        )
                    },
                    onDownloadClick = onDownloadClick,
                    onSecondaryClick = onAuthorClick,
                    onLinkClick = onVideoClick,
                    onImageClick = onImageClick,
                    onToggle = onRateClick,
                    onFavoriteClick = onFavoriteClick,
                    onInstallInfoClick = onHelpClick,
                )(this)
            }
            // One list row per recommendation; RecommendItem receives the whole state and the
            // index so it can read its own entry.
            items(state.recommends.size) { index ->
                RecommendItem(onRecommendClick, state, index)
            }
        }
    }
}

/**
 * Shows ways to unlock an install. Watch-ad appears only for the NORMAL tier. Install-for-coins
 * appears for any other tier, or when showInstallForCoins is set. Subscribe always appears. For
 * example, a NORMAL mod with showInstallForCoins false shows only the ad and subscribe buttons.
 */
@Composable
fun menu(
    state: ModScreenState,
    onAdClick: () -> Unit,
    onInstallClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Menu(onDismiss) {
        if (state.mod.tier == ModTier.NORMAL) {
            PrimaryIconButton(
                stringResource(R.string.watch_ad),
                onClick = onAdClick,
                icon = painterResource(R.drawable.rounded_ads_click_24)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (state.mod.tier != ModTier.NORMAL || state.showInstallForCoins) {
            // The label is formatted with state.categoryId, the same value modScreen divides to
            // get the number of coins needed.
            PrimaryButton(
                stringResource(R.string.install_for_categories, state.categoryId),
                onClick = onInstallClick,
                icon = ModScreenComposables.CoinImageComposable,
                trailingIcon = ModScreenComposables.EmptyComposable4
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        PrimaryIconButton(
            stringResource(R.string.subscribe),
            onClick = onSubscribeClick
        )
    }
}

/**
 * Entry composable for one mod: it builds the view model, follows its event queue and the
 * lifecycle, wires every callback of modScreenContent to view-model actions, and shows the
 * flag-driven dialogs.
 */
@Composable
fun modScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    modId: Int,
    showIntersAd: Boolean
) {
    // remember has no keys, so the assisted factory and its wrapper are created once per
    // composition, and a later change of modId or showIntersAd does not rebuild them.
    val viewModelFactory = remember {
        AppHolder.getViewModelFactory().assistedViewModelFactory(ModViewModel.Factory::class.java)
    }
    val factory = remember {
        object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked, because the wrapper ignores modelClass and always builds
                // a ModViewModel from modId and showIntersAd. The only class requested below is
                // ModViewModel.
                return viewModelFactory.create(modId, showIntersAd) as T
            }
        }
    }
    // Fails immediately with the given message when the composition provides no store owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Uses the owner's default creation extras when it offers them, otherwise empty extras.
    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else CreationExtras.Empty
    // With a null key the model is stored under a key derived from its class, so under one store
    // owner the same instance comes back on every recomposition and the factory runs only the
    // first time.
    val viewModel: ModViewModel = viewModel(
        ModViewModel::class.java,
        viewModelStoreOwner,
        null,
        factory,
        creationExtras
    )
    // The state is read through state.value below, so each emission recomposes the screen.
    val state = viewModel.stateFlow.collectAsState()

    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    val context = LocalContext.current

    onLifecycleEvent { owner, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every ON_RESUME, so returning from another app refreshes the installed state
            // in the view model.
            viewModel.updateState(CheckAppInstalledState(context))
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the rewarded ad is requested once when this enters the composition,
        // not on each recomposition.
        AdManager.loadRewardedAd(context)
    }

    // Callbacks are passed by position in the order modScreenContent declares them. The ninth
    // lambda, commented onUninstallClick, fills the onRefresh slot, which modScreenContent
    // forwards to ModItemContent as onOpenClick.
    modScreenContent(
        state.value,
        {
            // onBackClick
            viewModel.analytics.logEvent("mod_back_click")
            viewModel.sendResults()
        },
        {
            // onCoinsClick
            viewModel.analytics.logEvent("mod_coins_click")
            viewModel.navigateTo("in-app", EmptyNavOptions)
        },
        { url ->
            // onImageClick
            viewModel.analytics.logEvent("mod_image_click")
            viewModel.navigateTo(
                MainNavRoutes.imageRoute(url),
                EmptyNavOptions
            )
        },
        { url ->
            // onVideoClick
            viewModel.analytics.logEvent("mod_video_click")
            viewModel.navigateTo(
                MainNavRoutes.videoRoute(url),
                EmptyNavOptions
            )
        },
        {
            // onInstallClick
            viewModel.updateState(ApplyFilterAction(it))
            // The chosen filter has already been stored by ApplyFilterAction. Admin mode skips the
            // ad, tier and subscription checks: it posts a message and goes straight to
            // prepareInstall.
            val adminMode = viewModel.preferences.isAdminMode()
            if (adminMode) {
                viewModel.send(
                    MessageEvent(false, "Download in admin mode")
                )
                viewModel.prepareInstall(context)
            } else {
                // Once an ad has been shown, the install goes ahead directly and no install click
                // is logged.
                if (viewModel.state.adShown) {
                    viewModel.prepareInstall(context)
                } else {
                    viewModel.analytics.logEvent(
                        "mod_install_click",
                        mapOf("type" to it.name, "id" to viewModel.modId)
                    )
                    // The tier decides the path. NORMAL goes to onInstallClick. PREMIUM and any
                    // other tier install only with a subscription. Without one, PREMIUM applies
                    // PremiumRequiredAction and the remaining tiers apply ClearErrorStateAction.
                    when (viewModel.state.mod.tier) {
                        ModTier.NORMAL -> viewModel.onInstallClick(context)
                        ModTier.PREMIUM -> {
                            if (viewModel.state.hasSubscription) {
                                viewModel.prepareInstall(context)
                            } else {
                                viewModel.updateState(PremiumRequiredAction.instance)
                            }
                        }
                        else -> {
                            if (viewModel.state.hasSubscription) {
                                viewModel.prepareInstall(context)
                            } else {
                                viewModel.updateState(ClearErrorStateAction.instance)
                            }
                        }
                    }
                }
            }
        },
        {
            // onComplaintClick
            viewModel.analytics.logEvent(
                "mod_complaint_click",
                mapOf("name" to viewModel.state.mod.name, "id" to viewModel.modId)
            )
            viewModel.navigateTo(
                MainNavRoutes.complaintRoute(viewModel.modId),
                EmptyNavOptions
            )
        },
        {
            // onRateClick
            if (it) {
                // For a like, a flow is built from LikeFlowLambda, mapped to UI states, and
                // LikeModCoroutine runs for each state. The flow is launched in viewModelScope, so
                // it is tied to the view model and not to this composition.
                viewModel.analytics.logEvent("mod_like_click", mapOf("id" to viewModel.modId))
                flow(LikeFlowLambda(viewModel.modId, viewModel.downloadUseCase))
                    .toUiState()
                    .onEach { LikeModCoroutine(viewModel, it).execute() }
                    .launchIn(viewModel.viewModelScope)
            } else {
                viewModel.analytics.logEvent("mod_dislike_click", mapOf("id" to viewModel.modId))
                // For a dislike, the flow comes from ModFlowLambda and each UI state goes to
                // LikeResultHandler, also in viewModelScope.
                flow(ModFlowLambda(viewModel.modId, viewModel.downloadUseCase))
                    .toUiState()
                    .onEach(LikeResultHandler(viewModel))
                    .launchIn(viewModel.viewModelScope)
            }
        },
        {
            // onFavoriteClick
            viewModel.viewModelScope.launch { viewModel.AccessCheckAction() }
        },
        {
            // onUninstallClick
            viewModel.updateState(ResetFlagsUpdate)
        },
        {
            // onHelpClick
            viewModel.navigateTo(
                "help",
                EmptyNavOptions
            )
        },
        {
            // onSubscribeClick
            viewModel.askSubscription()
        },
        {
            // onAuthorClick
            viewModel.navigateTo(
                modSearchRoute(viewModel.state.mod.author),
                NavOptionsConfig
            )
        },
        {
            // onShareClick
            viewModel.analytics.logEvent(
                "mod_share", mapOf(
                    "name" to viewModel.state.mod.name,
                    "id" to viewModel.state.mod.id
                )
            )
            // The share sheet title is the share string, and the body is formatted with the mod
            // name and id.
            ShareHelper.share(
                context,
                context.getString(R.string.share),
                context.getString(
                    R.string.share_app_description,
                    viewModel.state.mod.name,
                    viewModel.state.mod.id
                )
            )
        },
        {
            // onRecommendClick
            viewModel.analytics.logEvent(
                "mod_recommend_item_click", mapOf(
                    "name" to it.name,
                    "id" to it.id,
                    "type" to it.tier
                )
            )
            // A recommendation in the articles category passes false as the last argument, and any
            // other category passes true.
            MainNavRoutes.modRoute(viewModel, it.id, it.category != "articles")
        },
        {
            // onDownloadClick: the offline download through the system's DownloadManager
            viewModel.startDownload(context)
        }
    )

    // Shown while showSuccessPaymentAlert is set, with adRewardInCoins as the amount; dismissing
    // applies ResetStateUpdater.
    SuccessPaymentAlert(
        state.value.showSuccessPaymentAlert,
        onDismiss = { viewModel.updateState(ResetStateUpdater()) },
        coins = state.value.adRewardInCoins
    )

    // When the files permission flow calls back, the install resumes through prepareInstall with
    // the value the callback supplies.
    ShowPermissionDialogIfNeeded(viewModel.filesPermission) {
        viewModel.prepareInstall(it)
    }

    if (state.value.showUninstallDialog) {
        AlertDialogRes(
            R.string.mod_already_installed_description,
            {
                // Both buttons apply ResetStateUpdate2 first, so the dialog closes whichever is
                // chosen. Confirm then logs the uninstall, applies ShowStateReducer and runs
                // StartupLoader in viewModelScope.
                viewModel.updateState(ResetStateUpdate2)

                viewModel.analytics.logEvent(
                    "mod_uninstall",
                    mapOf("name" to viewModel.state.mod.name, "id" to viewModel.state.mod.id)
                )

                viewModel.updateState(ShowStateReducer)
                viewModel.viewModelScope.launch { StartupLoader(viewModel, context).run() }
            },
            {
                viewModel.updateState(ResetStateUpdate2)

            },
            R.string.uninstall
        )
    }
    if (state.value.showInstallGameDialog) {
        AlertDialogRes(
            R.string.mod_coins_supported_description,
            {
                viewModel.updateState(ResetStateUpdater2)
                // Confirm clears the flag and opens the store page of the given package. Cancel,
                // labeled install anyway, clears the flag through ResetStateUpdate and continues
                // with prepareInstall.
                ShareHelper.openAppPage(context, "com.studio27.MelonPlayground")
            },
            {
                viewModel.updateState(ResetStateUpdate)
                viewModel.prepareInstall(context)
            },
            cancelButtonRes = R.string.install_anyway
        )
    }
    if (state.value.showNotEnoughCoins) {
        // Coins needed is categoryId divided by the video bonus amount; for example, 100 and 20
        // give 5, which fills the need_n_coins text.
        val needed = state.value.categoryId / BonusType.Video.amount
        AlertDialog(
            stringResource(R.string.need_n_coins, needed),
            {
                // Confirm resets the flag and opens the in-app purchase route; dismiss applies
                // ClearModStateLambda.
                viewModel.updateState(ResetStateReducer2)
                viewModel.navigateTo("in-app", EmptyNavOptions)
            },
            {
                viewModel.updateState(ClearModStateLambda)
            },
            stringResource(R.string.get_coins)
        )
    }
    // The ad option clears the view flags and then shows an ad on the hosting activity, which is
    // null when the found activity is not a ComponentActivity. AdLoadCallback2 receives the result
    // together with the view model.
    if (state.value.showAdCoinsMenu) {
        menu(
            state.value,
            onAdClick = {
                val activity = context.findActivity() as? ComponentActivity
                viewModel.updateState(ClearViewFlags)
                AdManager.showAd(activity, FeatureFlags.shouldShowForceInterstitial(), AdLoadCallback2(viewModel, activity))
            },
            onInstallClick = {
                viewModel.onInstallClick(context)
            },
            onSubscribeClick = {
                viewModel.askSubscription()
            },
            onDismiss = {
                viewModel.updateState(ClearStateUpdate)
            }
        )
    }
    // Emitted last, so the overlay comes after the content, dialogs and menu.
    if (state.value.isLoading) {
        loading()
    }
}
