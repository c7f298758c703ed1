/*
 * Drives the game screen. A repository flow supplies the image pool, shuffleCards deals a deck
 * from it, observeRemoteInfo keeps lives in preferences and copies them into state, and endGame
 * closes a round. Every change goes through updateState, and the flows run in viewModelScope, so
 * they stop when the view model is cleared.
 */
package app.game

import androidx.lifecycle.viewModelScope
import app.billing.BonusType
import app.events.postError
import app.mods.Analytics
import app.mods.RepositoryHolder as GameInfoUseCase
import app.preferences.AppPreferences
import app.preferences.PreferenceKeys
import app.remoteconfig.FeatureFlags
import analytics.EventSender
import app.state.CoinBalance
import app.state2.LoadState
import app.state2.onEachContent
import app.state2.toUiState
import app.support.readPreferenceBlocking
import app.support.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import state.StateViewModel

@HiltViewModel
class GameViewModel @Inject constructor(
    val sender: EventSender,
    gameInfoUseCase: GameInfoUseCase,
    private val remoteInfoUseCase: Analytics,
    val coinsDelegate: CoinBalance,
    val mainPreference: AppPreferences
) : StateViewModel<GameScreenState>(GameScreenState()) {

    init {
        sender.send(analytics.ScreenEvent("guess", "name", "game", "guess"))

        gameInfoUseCase.gameInfoFlow().toUiState().onEach { affirmationsState ->
            when (affirmationsState) {
                is LoadState.Content -> {
                    // The pool must be stored before shuffleCards runs, because shuffleCards reads
                    // state.allAvailableImages; showAdCoinsMenu turns on once images exist.
                    updateState {
                        it.copy(
                            allAvailableImages = affirmationsState.value.images,
                            showAdCoinsMenu = true
                        )
                    }
                    shuffleCards()
                }

                is LoadState.Error -> {
                    // Load failures are logged and posted as an error; loading states change
                    // nothing.
                    val message = affirmationsState.error.toErrorMessage()
                    sender.logEventWithParams(
                        "game_error_load_images",
                        mapOf("error" to message)
                    )
                    postError(message)
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)

        observeRemoteInfo(false)
    }

    /**
     * Logic to shuffle cards:
     * 1. Select 3 random images from available list.
     * 2. Repeat each image 3 times.
     * 3. Create final 9-card deck.
     */
    private fun shuffleCards() {
        // Shuffle the full list and take 3 random items
        val pickedImages = state.allAvailableImages.shuffled().take(3)

        // Repeat each picked image three times
        val pairs = pickedImages.flatMap { image ->
            (1..3).map { image }
        }.shuffled()

        // Three images give a nine-card deck. With fewer available, take returns fewer, so two
        // images give six cards and an empty pool gives an empty deck.
        updateState { it.copy(images = pairs) }
    }

    /**
     * Maps each index to its image in state.images, keeping order and duplicates; an index outside
     * the deck throws IndexOutOfBoundsException.
     */
    private fun List<Int>.toImages(): ArrayList<String> {
        val array = arrayListOf<String>()
        forEach { number ->
            array.add(state.images[number])
        }

        return array
    }

    /**
     * Each call starts another collection of the remote flow. For each value, it compares the
     * stored lives date with the start of the remote day in UTC, refills lives when that date is
     * reached and none are left, then copies the stored lives into state.
     */
    fun observeRemoteInfo(addDay: Boolean) {
        remoteInfoUseCase.remoteInfoFlow().toUiState().onEachContent { state ->
            val date = LocalDate.parse(state.date).atStartOfDayIn(TimeZone.UTC)
            // With addDay, the stored lives date becomes the remote day plus 24 hours, e.g.
            // 2000-01-01 becomes 2000-01-02T00:00.
            if (addDay) {
                val date =
                    date.plus(24, DateTimeUnit.HOUR).toLocalDateTime(TimeZone.UTC)
                mainPreference.put(PreferenceKeys.gameLivesDate, date.toString())
            }

            // With no stored date the epoch is used, so the difference is negative and lives can
            // refill at once.
            val lastDate =
                readPreferenceBlocking(
                    mainPreference.dataStore,
                    PreferenceKeys.gameLivesDate
                ) ?: "1970-01-01T00:00:00"
            val instantToday = LocalDateTime.parse(lastDate).toInstant(TimeZone.UTC)

            val difference = instantToday - date
            // hours holds the difference in milliseconds: stored 2000-01-02T00:00 against remote
            // 2000-01-01 gives 86,400,000, and a stored date at or before the remote day gives
            // zero or less.
            val hours = difference.inWholeMilliseconds

            // Refill the lives once the stored bonus date has passed and none are left
            if (hours <= 0 && this.state.lives <= 0) {
                // The refill count comes from the guess_game_lives flag, defaulting to 2, and is
                // written to preferences rather than to state.
                val lifes = FeatureFlags.getLong("guess_game_lives", 2).toInt()
                mainPreference.put(PreferenceKeys.gameLives, lifes)
            }

            // Lives are always read back from preferences, with a missing value read as 0; the
            // lambda parameter named state shadows the view model's state, hence this.state.
            updateState {
                it.copy(
                    lives = readPreferenceBlocking(
                        mainPreference.dataStore,
                        PreferenceKeys.gameLives
                    ) ?: 0
                )
            }

            // Still no lives means the bonus date is in the future; the remaining milliseconds go
            // to the countdown.
            if (this.state.lives == 0) {
                StateCountDownTimer(hours, this).start()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Play is disabled at once, and lives are re-read when shouldUpdateLives is set; after 500 ms
     * a fresh deck is dealt before the result is shown.
     */
    fun endGame(won: Boolean) {
        updateState(ResetFlagsUpdate)
        if (state.shouldUpdateLives) {
            observeRemoteInfo(false)
        }

        viewModelScope.launch {
            delay(500)

            shuffleCards()

            // A win adds BonusType.WinGame coins and shows the success alert right after the
            // reshuffle; a loss waits another 500 ms, 1000 ms in all, before the game-over menu.
            if (won) {
                sender.logEvent("game_win")
                val winCoins = BonusType.WinGame
                coinsDelegate.addCoins(winCoins.amount)
                sender.logBonusGranted(winCoins.amount)
                updateState(ShowSuccessAlertUpdate)
            } else {
                delay(500)
                updateState(ShowGameOverUpdate)
            }
        }
    }

    object ResetFlagsUpdate : StateUpdate<GameScreenState> {
        override fun invoke(state: GameScreenState): GameScreenState = state.copy(
            gameEnabled = false
        )
    }

    object ShowSuccessAlertUpdate : StateUpdate<GameScreenState> {
        override fun invoke(state: GameScreenState): GameScreenState = state.copy(
            showSuccessPaymentAlert = true
        )
    }

    object ShowGameOverUpdate : StateUpdate<GameScreenState> {
        override fun invoke(state: GameScreenState): GameScreenState = state.copy(
            showGameOverMenu = true,
        )
    }
}
