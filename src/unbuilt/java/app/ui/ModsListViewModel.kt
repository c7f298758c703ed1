package app.ui

import analytics.EventSender
import app.mods.ModsStorage
import app.data.Mod
import app.mods.ModsUseCase
import app.navigation.route.ModsRoute
import app.navigation.route.openMod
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

class ModsListViewModel @AssistedInject constructor(
    @Assisted category: String,
    private val sender: EventSender,
    private val purchaseStorage: PurchaseStorage,
    private val modsStorage: ModsStorage,
    private val useCase: ModsUseCase,
) :
    StateViewModel<ModsListScreenState>(
        ModsListScreenState(
            initialCategory = category,
            false,
            null,
            "",
            title = if (FeatureFlags.getBoolean("show_new_tab_first", false))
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


    /**
     * Every collector below runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    init {
        sender.trackScreen(
            route = ModsRoute.ModsList,
            screenName = "main",
            extra = mapOf("category" to category)
        )
        // The subscription flag is set synchronously, so the first emitted state already has it
        // before purchase updates arrive.
        updateState { it.copy(hasSubscription = purchaseStorage.isPromptDue()) }
        purchaseStorage.observeState().onEach { state ->
            onPurchaseChange(state)
        }.launchIn(viewModelScope)

        modsStorage.modsFlow.onEach { mods ->
            onModsChange(mods)
        }.launchIn(viewModelScope)

        useCase.repository.observeUpdates().onEach {
            onUseCaseChange(it)
        }.launchIn(viewModelScope)
        // The flow builder defers switchMap until collection starts in viewModelScope.
        flow {
            switchMap(useCase).collect {
                emit(it)
            }
        }.toUiState().onEach {
            onResultChange(it)
        }.launchIn(viewModelScope)



        observeUseCase()
    }

    fun observeUseCase() {
        useCase.observeMods().onEach { items ->
            onModsObserved(items)
        }.launchIn(viewModelScope)
    }


    fun onItemClick(item: Mod, forceStamp: Boolean) {
        val id = item.id
        sender.logEvent(
            "mods_list_item_click",
            mapOf("name" to item.name, "id" to id, "type" to item.type)
        )
        updateState { it.copy(itemsClickCount = it.itemsClickCount + 1) }
        // adShownTime is stamped only while it is still 0L, unless forceStamp is set, so later
        // clicks keep the first time.
        if (forceStamp || getState().adShownTime == 0L) {
            updateState { it.copy(adShownTime = System.currentTimeMillis()) }
        }

        updateState { it.copy(itemsClickCount = it.itemsClickCount + 1) }

        // Articles are not opened full screen
        openMod(id, isFullScreen = item.category != "articles")

    }


    /**
     * Only category is supplied at runtime; every other dependency comes from injection.
     */
    @AssistedFactory
    interface ModsListViewModelFactory {
        fun create(category: String): ModsListViewModel
    }
}
