/*
 * Holds the minimum gap, one minute in milliseconds, between subscription re-syncs.
 */
package app.state

import kotlin.time.Duration.Companion.minutes

internal object PurchaseConstants {
    val PROMPT_INTERVAL_MS = 1.minutes.inWholeMilliseconds
}
