/*
 * Drives the screen for one mod: it loads the mod, keeps subscription, coin and stored install
 * status in screen state, and runs install and download flows. The init block wires state
 * observers and starts the mod fetch, so the other methods expect state to be loaded already.
 * Installation starts in onInstallClick, which checks coins and calls prepareInstall.
 * prepareInstall then either downloads through the system DownloadManager in startDownload, or
 * fetches the mod archive into the cache and hands it to InstallFlowCoroutine. sendModAnalytics
 * spends coins after a successful download only when onInstallClick armed it through
 * shouldSpendCoinsAfterInstall.
 */
package app.ui

import app.navigation.route.NavRouteBuilder
import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics.EventSender
import analytics.ScreenEvent
import app.data.FileParam
import app.data.InstallStatus
import app.events.EmptyNavOptions
import app.events.navigateTo
import app.events.postError
import app.mods.FileFilter
import app.mods.FilesRefresher
import app.mods.FilesStorage
import app.mods.ModInstallTracker
import app.mods.ModsStorage
import app.mods.ModsUseCase
import app.preferences.AppPreferences
import app.preferences.PreferenceKeys
import app.state.CoinBalance
import app.state.PurchaseStorage
import app.state.PurchaseViewModel
import app.state2.onEachContent
import app.state2.onError
import app.state2.toUiState
import app.support.folderForFileName
import app.support.readPreferenceBlocking
import app.support.toErrorMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import state.StateViewModel
import timber.log.Timber

/**
 * modId and showInstallButton are supplied per screen through Factory; every other argument is
 * injected.
 */
class ModViewModel @AssistedInject constructor(
    @Assisted val modId: Int,
    @Assisted showInstallButton: Boolean,
    context: Context,
    subscriptionDelegateFactory: PurchaseViewModel.PurchaseViewModelFactory,
    val analytics: EventSender,
    val preferences: AppPreferences,
    val downloadUseCase: ModsUseCase,
    private val purchaseStorage: PurchaseStorage,
    val modsStorage: ModsStorage,
    val filesStorage: FilesStorage,
    val coinsDelegate: CoinBalance,
    filesPermissionDelegateFactory: StoragePermissionViewModel.StoragePermissionViewModelFactory
) : StateViewModel<ModScreenState>(ModScreenState(showInstallButton)) {

    val filesPermission: StoragePermissionViewModel
    val installTracker: ModInstallTracker
    val filesSource: FilesRefresher
    private val cacheDir: File

    init {
        // These delegates share the base class eventQueue, so their navigation and errors reach
        // the same event stream as this view model.
        filesPermission = filesPermissionDelegateFactory.create(context, eventQueue, "mod")
        val subscriptionDelegate = subscriptionDelegateFactory.create(viewModelScope)
        installTracker = ModInstallTracker(analytics, eventQueue)
        filesSource = FilesRefresher(filesStorage)
        cacheDir = context.getCacheDir()

        analytics.send(ScreenEvent("mod", "name", "main", "mod"))
        purchaseStorage.observeState()
            .onEach { hasSubscription -> updateState { it.copy(hasSubscription = hasSubscription) } }
            .launchIn(viewModelScope)
        subscriptionDelegate.checkSubscriptionStatus()
        coinsDelegate.balance
            .onEach { coins -> updateState { it.copy(coins = coins) } }
            .launchIn(viewModelScope)
        
        // The stored value is read blocking during construction, so the first state already holds
        // the saved status. A missing preference or missing key gives NONE. A stored string that
        // names no InstallStatus constant makes valueOf throw.
        updateState { state ->
            // stored statuses are a JSON object keyed by mod id
            val str = preferences.dataStore.readPreferenceBlocking(
                PreferenceKeys.reactions
            )
            val json = if (str != null) JSONObject(str) else JSONObject()
            val key = modId.toString()
            val installStatus = if (json.isNull(key)) InstallStatus.NONE else InstallStatus.valueOf(json.getString(key))
            
            state.copy(
                isLoading = true,
                reaction = installStatus,
                coins = coinsDelegate.loadBalance()
            )
        }
        
        // A new ModLoadObserver is built for every emitted UI state and given this view model to
        // update.
        downloadUseCase.fetchMod(modId).toUiState()
            .onEach { ModLoadObserver(this@ModViewModel).emit(it) }
            .launchIn(viewModelScope)
    }

    fun askSubscription() {
        updateState { it.copy(showAdCoinsMenu = false) }
        val params = mapOf(
            "name" to getState().mod.name,
            "id" to modId
        )
        analytics.logEvent("mod_ask_subscription", params)
        navigateTo("subscription", EmptyNavOptions)
    }

    fun onInstallClick(context: Context) {
        // The amount compared with the balance is the state's categoryId. With a balance of 5 and
        // categoryId 3, install proceeds; with a balance of 2 the not-enough-coins prompt is shown
        // instead.
        val coins = coinsDelegate.loadBalance()
        val requiredCoins = getState().categoryId
        if (coins >= requiredCoins) {
            // Marking coins to be spent here is what later lets sendModAnalytics charge them;
            // other paths into prepareInstall leave the flag unchanged.
            updateState { it.copy(
                showAdCoinsMenu = false,
                shouldSpendCoinsAfterInstall = true
            ) }
            prepareInstall(context)
        } else {
            updateState { it.copy(
                showAdCoinsMenu = false,
                showNotEnoughCoins = true
            ) }
        }
    }

    fun startDownload(context: Context) {
        val results = mutableListOf<Boolean>()
        // With no download service available, the method returns before isLoading is set, so the
        // screen state is left untouched.
        val downloadService = context.getSystemService(Context.DOWNLOAD_SERVICE) ?: return
        
        updateState { it.copy(isLoading = true) }
        val manager = downloadService as DownloadManager
        
        // The ALL filter keeps every file; any other filter keeps only files whose name maps to
        // that filter's dirName.
        val filteredFiles = getState().mod.files.filter {
            getState().installType == FileFilter.ALL ||
                it.name.folderForFileName() == getState().installType.dirName
        }
        
        // Each file yields a download id, and each id is tracked on its own. A failure in either
        // stage posts the error and clears loading.
        downloadUseCase.downloadFiles(manager, getState().mod, filteredFiles)
            .toUiState()
            .onError { throwable ->
                postError(throwable)
                updateState { it.copy(isLoading = false) }
            }
            .onEachContent { downloadId: Long ->
                downloadUseCase.trackDownload(downloadId, manager)
                    .toUiState()
                    .onError { throwable ->
                        postError(throwable)
                        updateState { it.copy(isLoading = false) }
                    }
                    .onEachContent { success: Boolean ->
                        results.add(success)
                        // wait until every file has reported its result
                        if (results.size == filteredFiles.size) {
                            updateState { it.copy(isLoading = false) }
                            if (results.any { it }) {
                                updateState { state ->
                                    when (getState().installType) {
                                        FileFilter.MODS -> state.copy(downloadMods = true)
                                        FileFilter.SAVES -> state.copy(downloadSaves = true)
                                        else -> state.copy(
                                            downloadMods = true,
                                            downloadSaves = true
                                        )
                                    }
                                }
                                updateState { it.copy(adShown = false) }
                                sendModAnalytics()
                                // strip characters that are not allowed in file names
                                val title = getState().mod.name.replace(Regex("[\\\\/:*?\"<>|]"), "").trim()
                                val route = NavRouteBuilder.appendOptionalArgument("download-success", MainNavRoutes.textArg, title)
                                MainNavRoutes.appendChildRoute(route)
                                navigateTo(route, EmptyNavOptions)
                            } else {
                                // The error route is chosen only when every tracked file reported
                                // failure.
                                MainNavRoutes.errorRoute(this@ModViewModel, ErrorCode.INSTALL_INCORRECT)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
            .launchIn(viewModelScope)
    }

    fun prepareInstall(context: Context) {
        Timber.d("Starting installation")
        // The missing-game dialog is skipped only when skipInstallGameDialog is set, and the
        // method then continues with the remaining checks.
        if (!getState().isGameInstalled && !getState().skipInstallGameDialog) {
            analytics.logEvent("mod_error_install_game_not_installed")
            Timber.d("Game not installed")
            updateState { it.copy(showInstallGameDialog = true) }
            return
        }
        
        // A missing preference counts as false, so storage permission is then required.
        val isGameDirNotAvailable = preferences.dataStore.readPreferenceBlocking(
            PreferenceKeys.isGameDirNotAvailable
        ) ?: false

        // When the game directory is flagged unavailable, files go through DownloadManager and the
        // permission check is not reached. Otherwise a denied permission ends the attempt without
        // clearing any state.
        if (isGameDirNotAvailable) {
            startDownload(context)
            return
        } else {
            if (!filesPermission.checkAccess()) {
                Timber.d("Permission not granted")
                return
            }
        }
        
        analytics.logEvent("mod_install_all_permissions_granted")
        Timber.d("All is granted")
        
        updateState { it.copy(isLoading = true) }
        
        // The mod's downloadFile is fetched into the app cache directory, and each resulting file
        // starts its own install coroutine in viewModelScope.
        downloadUseCase.downloadMod(cacheDir, getState().mod.downloadFile.url)
            .toUiState()
            .onError { throwable ->
                val error = throwable.toErrorMessage()
                analytics.logEvent("mod_error_download", mapOf("error" to error))
                postError(error)
                updateState { it.copy(isLoading = false) }
            }
            .onEachContent { file: File ->
                viewModelScope.launch { InstallFlowCoroutine(this@ModViewModel, context, file)() }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A failed install only clears the loading flag; the installer has already posted the error.
     */
    fun onInstallError(context: Context) {
        updateState { it.copy(isLoading = false) }
    }

    fun sendModAnalytics() {
        // Does nothing unless onInstallClick set shouldSpendCoinsAfterInstall. The spend amount is
        // categoryId, and the event is logged only from the trySpendCoins callback.
        if (getState().shouldSpendCoinsAfterInstall) {
            val categoryId = getState().categoryId
            coinsDelegate.trySpendCoins(this, categoryId) {
                val tier = getState().mod.tier
                // A mod without a tier produces the event name "MOD_null".
                val eventName = "MOD_" + (if (tier != null) tier.name else null)
                analytics.logEventCount(eventName, getState().categoryId)
            }
        }
    }

    /**
     * Only the file name is lowercased before the substring test, not the filter pattern. Matches
     * keep their input order, and an empty input returns an empty list.
     */
    fun filterFiles(files: List<FileParam>, filter: FileFilter): List<FileParam> {
        val destination = ArrayList<FileParam>()
        for (element in files) {
            val name = element.name.lowercase()
            if (name.contains(filter.pattern)) {
                destination.add(element)
            }
        }
        return destination
    }

    /**
     * Dagger generates this factory so callers can pass modId and showInstallButton at runtime
     * alongside the injected dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(modId: Int, showInstallButton: Boolean): ModViewModel
    }

}
