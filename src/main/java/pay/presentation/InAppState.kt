/*
 * Immutable snapshot published by InAppViewModel; the defaults describe a state that is not
 * loading, with no items and zero coins.
 */
package pay.presentation

import androidx.compose.runtime.Immutable
import app.billing.StoreItem

@Immutable
data class InAppState(
    val isLoading: Boolean = false,
    val items: List<StoreItem> = emptyList(),
    val coins: Int = 0,
    val showSuccessPaymentAlert: Boolean = false,
    val adRewardInCoins: Int = 0
)
