/*
 * Disclaimer screen state: whether the subscription note shows, and the version-tap count.
 */
package disclaimer

import androidx.compose.runtime.Immutable

@Immutable
data class DisclaimerScreenState(
    val hasSubscription: Boolean = false,
    val clicks: Int = 0,
)
