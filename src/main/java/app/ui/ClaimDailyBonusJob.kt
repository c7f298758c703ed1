/*
 * Handles the daily-bonus info load. On content it stores a server token, reloads categories and
 * stories, then pays an award from the gap between the stored last-bonus date and today's date,
 * growing a streak multiplier on consecutive days. On error it logs an analytics event and shows
 * the message; loading is ignored.
 */
package app.ui

import android.app.Activity
import app.billing.BonusType
import app.data.BonusInfo
import app.preferences.PreferenceKeys
import app.state2.LoadState
import app.state2.toUiState
import app.support.readPreferenceBlocking
import app.support.toErrorMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import androidx.lifecycle.viewModelScope
import repository.RepositoryFetchLambda
import ru.evvadex.reviser.ReviserLib
import timber.log.Timber

internal class ClaimDailyBonusJob(
    private val viewModel: CategoriesViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke(state: LoadState<BonusInfo>) {
        when (state) {
            is LoadState.Content -> {
                val preferences = viewModel.preferences
                val id = state.value.id
                val token = ReviserLib.revise(activity, id)
                preferences.put(PreferenceKeys.serverToken, token)
                delay(300.milliseconds)
                viewModel.loadCategories(activity)

                // Stories load in their own flow launched in the view model scope, so this call
                // does not wait for them.
                flow { RepositoryFetchLambda(viewModel.storiesUseCase)(this) }
                    .toUiState()
                    .onEach(SuccessStateUpdater(viewModel))
                    .launchIn(viewModel.viewModelScope)

                val date = LocalDate.parse(state.value.date)
                val lastBonusText = readPreferenceBlocking(preferences.dataStore, PreferenceKeys.lastBonusDate)
                // With no stored date, epoch day 0 is used, so the first claim counts as a broken
                // streak and gets the base bonus.
                val lastDate = lastBonusText?.let { LocalDate.parse(it) } ?: LocalDate.fromEpochDays(0)
                Timber.d("lastBonusDate=$lastDate")

                val daysBetween = lastDate.daysUntil(date)

                Timber.d("daysBetween=$daysBetween")
                // A zero or negative gap (same day or an earlier date) grants nothing, yet the
                // date below is still saved.
                if (daysBetween > 0) {
                    // Consecutive day: a stored multiplier of 2 pays Bonus + 2 × BonusAddendum and
                    // stores 3; a missing multiplier counts as 0.
                    val award = if (daysBetween == 1) {
                        val multiplier = readPreferenceBlocking(preferences.dataStore, PreferenceKeys.bonusMultiplier) ?: 0
                        preferences.put(PreferenceKeys.bonusMultiplier, multiplier + 1)
                        BonusType.Bonus.amount + multiplier * BonusType.BonusAddendum.amount
                    } else {
                        // A gap over one day resets the streak: base bonus now, and multiplier 1
                        // so the next consecutive day adds one addendum.
                        preferences.put(PreferenceKeys.bonusMultiplier, 1)
                        BonusType.Bonus.amount
                    }
                    viewModel.updateState(BonusAmountUpdater(award))
                }
                Timber.d("daysBetween=$daysBetween")
                preferences.put(PreferenceKeys.lastBonusDate, date.toString())
            }
            is LoadState.Error -> {
                val errorMessage = state.error.toErrorMessage()
                viewModel.analytics.logError("categories_error_load_info",
                    mapOf("error" to errorMessage))
                viewModel.updateState(ErrorStateUpdater(errorMessage))
            }
            LoadState.Loading -> {}
        }
    }
}
