/*
 * Immutable UI state; a new instance defaults to not subscribed.
 */
package app.state

data class SubscriptionState(
    val hasSubscription: Boolean = false
)
