/*
 * Stores a reason as the ad manager's last error, prefixed with "reason: ".
 */
package app.ui

internal object ReasonLogger : (String) -> Unit {
    override fun invoke(reason: String) {
        AdManager.lastError = "reason: $reason"
    }
}
