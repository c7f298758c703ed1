/*
 * Holds the price and period strings, both empty until ErrorEventCollector copies them from a
 * priced product.
 */
package pay.presentation

import androidx.compose.runtime.Immutable

@Immutable
data class SubscriptionScreenState(
    val price: String = "",
    val period: String = "",
)
