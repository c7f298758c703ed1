/*
 * Drives the categories home screen. On creation it logs a screen event, starts collectors for
 * remote info, coin balance and purchase state, refreshes stored files and fills the first state
 * flags; with no activity it finishes instead. loadCategories turns the category stream into one
 * ordered map, splices promo, DIALOGS and SANDBOX tiles in at remotely configured positions, and
 * then starts the mods collector. Click handlers log events, update counters and timestamps
 * through reducer objects, and route by category name or fixed route strings through navigateTo.
 * The permission and updater delegates share this view model's eventQueue, and the purchase
 * delegate shares its viewModelScope.
 */
package app.ui

import app.navigation.route.NavRouteBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import analytics.EventSender
import app.config.RemoteConfig
import app.config.RemoteConfigDefault
import app.config.RemoteConfigType
import app.data.Category
import app.events.EmptyNavOptions
import app.events.NavigationEvent
import app.events.navigateTo
import app.mods.Analytics
import app.mods.FilesRefresher
import app.mods.FilesStorage
import app.mods.ModInstallTracker
import app.mods.ModsUseCase
import app.preferences.AppPreferences
import app.state.CoinBalance
import app.state.PurchaseStorage
import app.state.PurchaseViewModel
import app.state2.LoadState
import app.state2.toUiState
import app.support.findActivity
import app.support.toErrorMessage
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionChecker
import permission.PermissionKind
import repository.RepositoryHolder
import state.StateViewModel
import unity.launcher.startUnityActivity

/** The setting that points the promo tile's default image at another server, such as the local stand-in. */
const val PROMO_IMAGE_URL_PROPERTY = "mods.promo.imageUrl"

/**
 * Built through the assisted Factory, so the activity, which may be null, is supplied at creation
 * and every other argument comes from injection. It also implements FcmTokenRegistrar, whose
 * preferences member is overridden further down.
 */
class CategoriesViewModel @AssistedInject constructor(
    context: Context,
    @Assisted activity: ComponentActivity?,
    val sender: EventSender,
    val mainPreference: AppPreferences,
    val permissionChecker: PermissionChecker,
    val modsUseCase: ModsUseCase,
    remoteInfoUseCase: Analytics,
    val storiesUseCase: RepositoryHolder,
    val purchaseStorage: PurchaseStorage,
    val coinsDelegate: CoinBalance,
    filesStorage: FilesStorage,
    updaterDelegateFactory: UpdateViewModel.UpdateViewModelFactory,
    subscriptionDelegateFactory: PurchaseViewModel.PurchaseViewModelFactory,
    filesPermissionDelegateFactory: StoragePermissionViewModel.StoragePermissionViewModelFactory
) : StateViewModel<CategoriesScreenState>(CategoriesScreenState()), FcmTokenRegistrar {

    /**
     * Created with this view model's own eventQueue and the "categories" tag, so its events go
     * into the same queue as the screen's own events.
     */
    val filesPermissionDelegate: StoragePermissionViewModel = filesPermissionDelegateFactory.create(
        context,
        eventQueue,
        "categories"
    )
    /**
     * The updater shares eventQueue, while the purchase delegate gets viewModelScope, so its work
     * is cancelled when this view model is cleared.
     */
    val updaterDelegate: UpdateViewModel = updaterDelegateFactory.create(eventQueue)
    val subscriptionDelegate: PurchaseViewModel = subscriptionDelegateFactory.create(viewModelScope)
    val navigationHelper: ModInstallTracker = ModInstallTracker(sender, eventQueue)
    val storageHelper: FilesRefresher = FilesRefresher(filesStorage)
    /**
     * Holds the observeMods collector, so each Content result in loadCategories can cancel the
     * previous one before it starts another.
     */
    private var modsJob: Job? = null

    init {
        // Logged once per instance and before the activity check, so it fires even when the screen
        // is about to finish.
        sender.track(
            eventName = "main",
            params = mapOf(
                "name" to "categories"
            )
        )
        // Without an activity none of the collectors start, and the else branch logs an error and
        // asks for the activity to finish.
        if (activity != null) {
            updateState(EnableStateUpdater)
            // Each remote info result, wrapped in a LoadState, is handed to a new
            // ClaimDailyBonusJob bound to this view model and the activity.
            remoteInfoUseCase
                .remoteInfoFlow()
                .let { it.toUiState() }
                .onEach { ClaimDailyBonusJob(this, activity)(it) }
                .launchIn(viewModelScope)

            // Each emitted balance goes to SetIndexCoroutine. Like the other launchIn jobs here,
            // it runs until viewModelScope is cancelled.
            coinsDelegate.balance
                .onEach(SetIndexCoroutine(this))
                .launchIn(viewModelScope)

            purchaseStorage
                .observeState()
                .onEach(FlagUpdater(this))
                .launchIn(viewModelScope)

            // Launched in the background, so construction does not wait for the file refresh to
            // finish.
            viewModelScope.launch {
                storageHelper.refresh(context)
            }
            // The notification flag can only be true on API 33 and above. The coin count is read
            // synchronously here, apart from the balance flow above.
            updateState {
                it.copy(
                    showNotificationPermission = Build.VERSION.SDK_INT >= 33 &&
                            !permissionChecker.hasPermission(PermissionKind.POST_NOTIFICATIONS),
                    coins = coinsDelegate.loadBalance(),
                    isAdminEnabled = mainPreference.isAdminMode(),
                )
            }
            // The token arrives asynchronously and is handled by FcmTokenCompleteListener. The
            // subscription to the "all" topic is requested at the same time, without waiting for
            // the token.
            FirebaseMessaging
                .getInstance()
                .let {
                    it.token.addOnCompleteListener(FcmTokenCompleteListener(this))
                    it.subscribeToTopic("all")
                }
        } else {
            sender.logError("categories_error_revise_closed_without_activity")
            // The finish request goes through the event queue, because the screen cannot work
            // without an activity.
            send(NavigationEvent.FinishActivity())
        }
    }


    /**
     * Each call starts a new collection, and each Content result restarts the observe()
     * collector in place of the previous one.
     */
    fun loadCategories(context: Context) {
        modsUseCase
            .getCategories()
            .let { it.toUiState() }
            .onEach { category: LoadState<Map<String, Category>> ->
                when (category) {
                    // Loading emissions leave the state untouched, so the screen keeps what it has
                    // until Content or Error arrives.
                    LoadState.Loading -> {
                        // ignored
                    }

                    is LoadState.Content -> {
                        // Convert to mutable list to add elements manually
                        val list = category.value.toList().toMutableList()

                        // validate if promo is available
                        if (RemoteConfig.getLong("promo_position", 99L).toInt() >= 0) {
                            // The position comes from remote config, defaults to 99 and is clamped
                            // to the list size. For example, with 5 real categories and the
                            // default, the promo tile goes last at index 5. A negative value skips
                            // both the promo tile and the hidden tile.
                            list.add(
                                index = minOf(
                                    a = RemoteConfig.getLong("promo_position", 99L).toInt(),
                                    b = list.size
                                ),
                                element = "promo" to Category(
                                    name = "promo", // TODO do not use literals
                                    title = RemoteConfig.get(
                                        "promo_title",
                                        RemoteConfigDefault("Promo"),
                                        RemoteConfigType.STRING
                                    ) as String,
                                    imageUrl = RemoteConfig.get(
                                        "promo_image_url",
                                        RemoteConfigDefault(System.getProperty(PROMO_IMAGE_URL_PROPERTY, "https://cdn.example/files/categories/all.jpg")),
                                        RemoteConfigType.STRING
                                    ) as String
                                )
                            )
                            // The hidden tile is added only in admin mode and only after the promo
                            // tile, so first() always has an element. It is appended at the end
                            // and takes the image of whatever entry is first.
                            if (state.isAdminEnabled) {
                                list.add(
                                    element = "hidden" to Category(
                                        name = "hidden", // TODO do not use literals
                                        title = "Inactive",
                                        imageUrl = list.first().second.imageUrl
                                    ),
                                )
                            }
                        }
                        // With the default of -1 the DIALOGS tile stays out unless remote config
                        // gives a position of 0 or more. For example, position 2 in a list of 8
                        // entries puts it third, and 20 is clamped to 8, the end.
                        if (RemoteConfig.getLong("dialogs_position", -1L).toInt() >= 0) {
                            list.add(
                                index = minOf(
                                    a = RemoteConfig.getLong("dialogs_position", -1L).toInt(),
                                    b = list.size
                                ),
                                element = "DIALOGS" to Category(
                                    name = "DIALOGS", // TODO do not use literals
                                    title = "",
                                    imageUrl = ""
                                )
                            )
                        }
                        if (RemoteConfig.getLong("sandbox_position", -1L).toInt() >= 0) {
                            // SANDBOX needs both a non-negative position and API level 33 or
                            // lower, so on newer devices it is left out even when a position is
                            // configured.
                            if (Build.VERSION.SDK_INT <= 33) {
                                list.add(
                                    index = minOf(
                                        a = RemoteConfig.getLong("sandbox_position", -1L).toInt(),
                                        b = list.size
                                    ),
                                    element = "SANDBOX" to Category(
                                        name = "SANDBOX", // TODO do not use literals
                                        title = "",
                                        imageUrl = ""
                                    )
                                )
                            }
                        }

                        // toMap keeps one entry per key: when keys repeat, the first pair keeps
                        // its position and the last pair's value wins.
                        updateState {
                            it.copy(
                                isLoading = false,
                                categories = list.toMap(),
                            )
                        }
                        // Start Collector 💥
                        modsJob?.cancel()
                        // The mods collector starts only once categories are in state, and
                        // ModsWorkEventHandler receives the context passed to this call.
                        modsJob = modsUseCase
                            .observeMods()
                            .onEach(ModsWorkEventHandler(this, context))
                            .launchIn(viewModelScope)
                    }

                    is LoadState.Error -> {
                        // The error is turned into a message once. That message is used both for
                        // the analytics event and for the state's error field, which
                        // onReportErrorClick later shares.
                        val message = category.error.toErrorMessage()
                        sender.logEvent(
                            eventName = "categories_error_load_categories",
                            params = mapOf("error" to message)
                        )
                        updateState {
                            it.copy(
                                isLoading = false,
                                error = message,
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every click is logged and counted. The ad timestamp is set when an ad may be shown or when
     * none has been recorded yet, that is, when adShownTime is 0.
     */
    fun onCategoryClick(context: Context, category: String, canShowAd: Boolean) {
        sender.logEvent(
            eventName = "categories_item_click",
            params = mapOf("name" to category)
        )
        updateState(IncrementCounter)
        if (canShowAd || state.adShownTime == 0L) {
            updateState(MarkTimestamp)
        }
        // The special names match the keys inserted in loadCategories. Any other name is treated
        // as a real category and opens the mods list for it.
        when (category) {
            "SANDBOX" -> {
                // The sandbox launch time is recorded before the Unity activity is started.
                updateState(MarkSandboxTime)
                context.startUnityActivity()
            }

            "promo" -> {
                navigateTo(
                    "promo",
                    EmptyNavOptions
                )
            }

            "DIALOGS" -> {
                MainNavRoutes.registerDialogs(this)
            }

            else -> {
                // The category becomes the optional categoryArg value of the mods-list route, and
                // the route is registered through appendChildRoute before navigation.
                val route = NavRouteBuilder.appendOptionalArgument(
                    route = "mods-list",
                    argument = MainNavRoutes.categoryArg,
                    value = category,
                )
                MainNavRoutes.appendChildRoute(route)
                navigateTo(
                    route,
                    EmptyNavOptions
                )
            }
        }
    }

    /** The names the screen and its helpers use for the injected sender and preferences. */
    val analytics: EventSender get() = sender
    /**
     * Satisfies FcmTokenRegistrar with the injected preferences.
     */
    override val preferences: AppPreferences get() = mainPreference
    val permissions: StoragePermissionViewModel get() = filesPermissionDelegate
    val effects: UpdateViewModel get() = updaterDelegate

    /**
     * Lets outside code apply any reducer to this screen's state.
     */
    fun sendNow(reducer: (CategoriesScreenState) -> CategoriesScreenState) = updateState(reducer)

    fun onResume() {
        // Rechecked on every resume rather than only once at creation.
        subscriptionDelegate.checkSubscriptionStatus()
    }

    fun onCoinsClick() = navigateTo("in-app", EmptyNavOptions)
    fun onHelpClick() = navigateTo("help", EmptyNavOptions)
    fun onAddClick() = navigateTo("add-mod", EmptyNavOptions)
    fun onVideosClick() = navigateTo("videos-list", EmptyNavOptions)
    fun onRequestClick() = navigateTo("request", EmptyNavOptions)
    fun onSearchClick() = navigateTo("search", EmptyNavOptions)
    fun onDisclaimerClick() = navigateTo("disclaimer", EmptyNavOptions)
    fun onManagerClick() = navigateTo("mod-manager", EmptyNavOptions)
    fun onRemoveAdsClick() = navigateTo("subscription", EmptyNavOptions)
    /**
     * Unlike the other handlers, games navigation goes through a GamesRouteBuilder bound to this
     * view model.
     */
    fun openGames() = GamesRouteBuilder(this)("games")

    fun onStoryClick(index: Int) {
        // The story index is passed as the optional idArg of the stories route.
        navigateTo(NavRouteBuilder.appendOptionalArgument("stories", MainNavRoutes.idArg, index), EmptyNavOptions)
    }

    fun onRateClick(context: Context) {
        // Returns without doing anything when the context does not lead to a ComponentActivity,
        // since launching the review flow needs one.
        val activity = context.findActivity() as? ComponentActivity ?: return
        val manager = ReviewManagerFactory.create(context)
        // The review request is asynchronous, and ReviewCompleteListener launches the flow only if
        // the request succeeds.
        manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(manager, activity))
    }

    fun onShareClick(context: Context) {
        // The share text is the share_app_description string filled with the app name and the
        // package name.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_description, context.getString(R.string.app_name), context.packageName))
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onReportErrorClick(context: Context) {
        // Shares the current error message, or empty text when there is none.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, state.error.orEmpty())
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onUninstallClick() = updateState { it.copy(showUninstallDialog = true) }
    fun onUninstallDialogShown() = updateState(DefaultStateReducer2)
    fun onUninstallConfirm(context: Context) {
        // The dialog state is reset first, and then ResetAppDataCoroutine runs in the background.
        updateState(DefaultStateReducer2)
        viewModelScope.launch { ResetAppDataCoroutine(context) }
    }

    fun onFixPermissionsClick() {
        filesPermissionDelegate.checkAccess()
    }

    fun onPermissionsGranted(context: Context) {
        // Refreshes the files again once access is granted, the same step as at creation.
        viewModelScope.launch { storageHelper.refresh(context) }
    }

    fun onSuccessPaymentDialogShown() = updateState { it.copy(showSuccessPaymentAlert = false) }

    fun onGetBonusClick(activity: Activity?) {
        // Passes the current bonusAmount and the activity, or null when it is not a
        // ComponentActivity, then invokes the action with an empty string.
        PageSelectAction(this, state.bonusAmount, activity as? ComponentActivity)("")
    }

    /**
     * Cancel only asks for confirmation. Yes closes both the bonus menu and the alert, and No
     * closes only the alert.
     */
    fun onCancelBonusClick() = updateState { it.copy(showBonusCloseAlert = true) }
    fun onConfirmBonusYesClick() = updateState { it.copy(showBonusMenu = false, showBonusCloseAlert = false) }
    fun onConfirmBonusNoClick() = updateState { it.copy(showBonusCloseAlert = false) }

    @AssistedFactory
    interface Factory {
        /**
         * The activity is the only assisted argument and may be null, which sends init down its
         * else branch.
         */
        fun create(activity: ComponentActivity?): CategoriesViewModel
    }

}
