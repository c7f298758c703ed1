/*
 * Holds the mods list screen state for one category. On creation it logs the screen, seeds the
 * subscription flag and collects purchases, stored mods, favorite ids, categories and mods in
 * viewModelScope. Each value is passed to a helper built with this view model, which updates the
 * state. Clicks, page views and favorite toggles log events. An item click also counts the click,
 * may stamp the ad time and routes to the mod.
 */
package app.ui

import analytics.EventSender
import app.mods.ModsStorage
import app.data.Mod
import app.mods.ModsUseCase
import analytics.AnalyticsScreen
import app.data.Category
import app.events.sendResults
import app.state2.LoadState
import kotlinx.coroutines.launch
import app.remoteconfig.FeatureFlags
import app.state.PurchaseStorage
import app.state2.toUiState
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

/**
 * The tab order depends on the remote flag show_new_tab_first: true puts the repo tab before the
 * blogs tab, and false or a missing value puts blogs first.
 */
class ModsListViewModel @AssistedInject constructor(
    @Assisted category: String,
    private val sender: EventSender,
    private val purchaseStorage: PurchaseStorage,
    private val modsStorage: ModsStorage,
    private val useCase: ModsUseCase,
) :
    StateViewModel<ModsListScreenState>(
        ModsListScreenState(
            category,
            false,
            null,
            "",
            tabs = if (FeatureFlags.getBoolean("show_new_tab_first", false))
                listOf(
                    R.string.repo_tab,
                    R.string.blogs_tab,

                    )
            else
                listOf(
                    R.string.blogs_tab,
                    R.string.repo_tab
                ),
            emptyList(),
            emptyList(),
            emptyList(),
            false,
            1,
            0L
        )
    ) {


    init {
        sender.trackScreen(
            AnalyticsScreen("main", "mods_list"),
            mapOf("category" to category)
        )
        // Gives the subscription flag a value right away; the purchase flow below overwrites it on
        // each emission.
        updateState { it.copy(hasSubscription = purchaseStorage.isPromptDue()) }
        purchaseStorage.observeState().onEach { state ->
            onPurchaseChange(state)
        }.launchIn(viewModelScope)

        modsStorage.modsFlow.onEach { mods ->
            onModsChange(mods)
        }.launchIn(viewModelScope)

        useCase.repository.getFavoriteIds().onEach {
            onUseCaseChange(it)
        }.launchIn(viewModelScope)
        // The categories are collected through a wrapping flow so that toUiState can turn them
        // into LoadState values for onResultChange.
        flow {
            useCase.getCategories().collect {
                emit(it)
            }
        }.toUiState().onEach {
            onResultChange(it)
        }.launchIn(viewModelScope)



        // The mods are collected last, after the other flows have started.
        observeUseCase()
    }

    /**
     * Each call starts another collection in viewModelScope; it ends when the view model is
     * cleared.
     */
    fun observeUseCase() {
        useCase.observeMods().onEach { items ->
            onModsObserved(items)
        }.launchIn(viewModelScope)
    }


    /**
     * These expose the same sender under two names, plus the use case, to code outside the class.
     */
    val eventSender: EventSender get() = sender
    val analytics: EventSender get() = sender
    val modsUseCase: ModsUseCase get() = useCase

    /**
     * Each handler builds a new helper around this view model for every value, so the helpers keep
     * no state between emissions.
     */
    private suspend fun onPurchaseChange(hasSubscription: Boolean) = FlagStateUpdater(this)(hasSubscription)

    private fun onModsChange(mods: List<Mod>) = PageFilterAction(mods, this).filterAndSort()

    private suspend fun onUseCaseChange(favoriteIds: List<Int>) = IdsCollector(this).emit(favoriteIds)

    private suspend fun onResultChange(result: LoadState<Map<String, Category>>) = ResultObserver(this)(result)

    private suspend fun onModsObserved(items: LoadState<List<Mod>>) = ItemsLoadCollector(this).emit(items)

    /** Retry: clears the shown error and loads the items again. */
    fun loadItems() {
        // The error is cleared before collection restarts, so the screen leaves its error state
        // while the mods load again.
        updateState { it.copy(error = null) }
        observeUseCase()
    }

    fun onBackClick() {
        sendResults()
    }

    fun onPageView(index: Int) {
        // The category is read from the current state each time, not captured at creation.
        sender.logEvent("mods_list_page_view", mapOf("page" to index, "category" to getState().category))
    }

    fun onFavoriteClick(id: Int) {
        // The toggle runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch { toggleItemCoroutine(this@ModsListViewModel, id) }
    }

    /** After the interstitial closes (shown or failed) the click goes on, stamping the ad time. */
    fun handleAdResult(item: Mod, forceStamp: Boolean) = onItemClick(item, forceStamp)

    fun onItemClick(item: Mod, forceStamp: Boolean) {
        val id = item.id
        sender.logEvent(
            "mods_list_item_click",
            mapOf("name" to item.name, "id" to id, "type" to item.type)
        )
        // The click count grows by one on every click, whatever happens with the ad time.
        updateState { it.copy(itemsClickCount = it.itemsClickCount + 1) }
        // The time is stamped when forced or when none is set yet. For example, a first click with
        // forceStamp false and adShownTime 0 stamps it, while a later unforced click keeps the
        // earlier time.
        if (forceStamp || getState().adShownTime == 0L) {
            updateState { it.copy(adShownTime = System.currentTimeMillis()) }
        }

        // Articles are not opened full screen
        MainNavRoutes.modRoute(this, id, item.category != "articles")

    }


    /**
     * The assisted factory lets dependency injection supply the services while the caller passes
     * the category at creation.
     */
    @AssistedFactory
    interface ModsListViewModelFactory {
        fun create(category: String): ModsListViewModel
    }
}
