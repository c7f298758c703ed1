/*
 * Keeps a coin count in app preferences and mirrors it in a state flow. Each operation first reads
 * the stored count, so the flow is refreshed before any change. Spending posts an error event
 * instead of running its callback when coins fall short.
 */
package app.state

import app.events.EventSink
import app.events.postErrorRes
import app.preferences.AppPreferences
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CoinBalance @Inject constructor(private val mainPreference: AppPreferences) {
    val balance: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Updates balance preferences and balance flow
     */
    fun addCoins(amount: Int) {
        val current = loadBalance()
        val new = current + amount
        mainPreference.put(PreferenceKeys.coinsCount, new)
        balance.value = new
    }

    fun loadBalance(): Int {
        // A missing stored count reads as 0.
        val balance = mainPreference.dataStore.readPreferenceBlocking(PreferenceKeys.coinsCount) ?: 0
        this.balance.value = balance
        return balance
    }

    fun trySpendCoins(
        eventsDispatcher: EventSink,
        amount: Int,
        callback: (() -> Unit)
    ) {
        val balance = loadBalance()

        // Example: with 10 coins, amount 15 posts the error and skips the callback, while amount
        // 10 leaves 0 and runs it.
        if (balance < amount) {
            eventsDispatcher.postErrorRes(
                resId = R.string.message_coin_insufficient_balance,
            )
            return
        } else {
            addCoins(-amount)
            callback()
        }
    }
}
