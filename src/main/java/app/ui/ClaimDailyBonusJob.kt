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
import kotlinx.datetime.minus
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
                // The revised token must be stored before categories load, with a short delay, so
                // that loading picks it up.
                val token = ReviserLib.revise(activity, id)
                preferences.put(PreferenceKeys.serverToken, token)
                delay(300.milliseconds)
                viewModel.loadCategories(activity)

                val storiesUseCase = viewModel.storiesUseCase
                val flow = flow { RepositoryFetchLambda(storiesUseCase)(this) }
                val flow1 = flow.toUiState()
                val onEach = flow1.onEach(SuccessStateUpdater(viewModel))
                onEach.launchIn(viewModel.viewModelScope)

                val date = LocalDate.parse(state.value.date)
                val dataStore = preferences.dataStore
                val lastBonusText = readPreferenceBlocking(dataStore, PreferenceKeys.lastBonusDate) as String?
                val lastDate = lastBonusText?.let { LocalDate.parse(it) } ?: LocalDate.fromEpochDays(0)
                Timber.d("lastBonusDate=$lastDate")

                // Whole days from the last bonus date to the server date; for example 2 after 10
                // to 12.
                val daysBetween = lastDate.daysUntil(date)

                Timber.d("daysBetween=$daysBetween")
                // Zero or negative gaps (same day, or a server date earlier than the stored one)
                // award nothing.
                if (daysBetween > 0) {
                    // A one-day gap extends the streak: with a stored multiplier of 2, the award
                    // is Bonus + 2 × BonusAddendum and 3 is stored.
                    val multiplier0 = if (daysBetween == 1) {
                        val dataStore = preferences.dataStore
                        val multiplier = (readPreferenceBlocking(dataStore, PreferenceKeys.bonusMultiplier) as Int?) ?: 0
                        val multiplier1 = multiplier + 1
                        val key = PreferenceKeys.bonusMultiplier
                        preferences.put(key, multiplier1)
                        BonusType.Bonus.amount + multiplier * BonusType.BonusAddendum.amount
                    } else {
                        // A longer gap resets the streak: the base bonus is awarded and the
                        // multiplier restarts at 1.
                        val key = PreferenceKeys.bonusMultiplier
                        preferences.put(key, 1)
                        BonusType.Bonus.amount
                    }
                    viewModel.updateState(BonusAmountUpdater(multiplier0))
                }
                Timber.d("daysBetween=$daysBetween")
                // The date is saved even when no bonus was given, so the next gap is measured from
                // this call.
                val key = PreferenceKeys.lastBonusDate
                preferences.put(key, date.toString())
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
