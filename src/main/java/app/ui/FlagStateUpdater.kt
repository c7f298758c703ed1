/*
 * Suspending callback that writes the given value into the subscription flag of the mods list view
 * model's state.
 */
package app.ui

class FlagStateUpdater(private val store: ModsListViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = store.updateState { it.copy(hasSubscription = value) }
}
