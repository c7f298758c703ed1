/*
 * Drives the video list screen. On creation it logs a screen event, loads viewed ids from
 * preferences, follows the subscription flag and starts loading the list. Each flow is collected
 * in viewModelScope and merged into state through updateState. A click records the video as viewed
 * and then navigates to the player with its id.
 */
package melon.mods.feature.youtube.presentation

import androidx.lifecycle.viewModelScope
import analytics.EventSender
import analytics.ScreenEvent
import app.data.VideosResponseEntity
import app.events.EmptyNavOptions
import app.events.navigateTo
import app.events.sendResults
import app.mods.ModsUseCase
import app.navigation.route.NavRouteBuilder
import app.ui.MainNavRoutes
import app.preferences.AppPreferences
import app.state.PurchaseStorage
import app.state2.LoadState
import app.state2.toUiState
import app.support.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class YoutubeViewModel @Inject constructor(
    val mainPreference: AppPreferences,
    private val useCase: ModsUseCase,
    private val sender: EventSender,
    purchaseStorage: PurchaseStorage,
) : StateViewModel<VideosListScreenState>(VideosListScreenState()) {

    init {
        sender.send(ScreenEvent("videos_list", "name", "main", "videos_list"))

        // Set first, so viewedIds already holds the stored ids before any list arrives.
        updateState { it.copy(viewedIds = mainPreference.getViewedYoutubeIds().toMutableList()) }
        // A subscriber sees every video unlocked and without ad badges.
        purchaseStorage.observeState()
            .onEach { updateState { s -> s.copy(hasSubscription = it) } }
            .launchIn(viewModelScope)
        collectVideos()
    }

    fun onBackClick() {
        sendResults()
    }

    /**
     * Retry after an error: clears it, shows the spinner and loads again.
     */
    fun loadVideos() {
        updateState { it.copy(isLoading = true, error = null) }
        collectVideos()
    }

    /**
     * Records the video as viewed, so it stays unlocked, then opens it in the in-app player.
     */
    fun onItemClick(video: VideosResponseEntity) {
        // Runs before navigation, so the id is saved to preferences even though the screen is left
        // right away.
        updateState(AddVideoStateUpdate(this, video.youtubeVideoId))
        // The video id is attached as the optional url argument of the youtube route.
        val route = NavRouteBuilder.appendOptionalArgument("youtube", MainNavRoutes.urlArg, video.youtubeVideoId)
        navigateTo(route, EmptyNavOptions)
    }

    fun collectVideos() {
        useCase.getVideosList()
            .toUiState()
            .onEach { state ->
                when (state) {
                    is LoadState.Content -> {
                        // A successful load stops the spinner but leaves error unchanged; clearing
                        // it is done by loadVideos.
                        updateState { it.copy(isLoading = false, videos = state.value) }
                    }

                    is LoadState.Error -> {
                        // A failure stops the spinner and is turned into display text by
                        // toErrorMessage.
                        updateState { it.copy(isLoading = false, error = state.error.toErrorMessage()) }
                    }

                    // Loading needs no update here, because loadVideos sets the spinner flag
                    // itself.
                    LoadState.Loading -> {}
                }
            }
            .launchIn(viewModelScope)
    }
}
