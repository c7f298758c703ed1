/*
 * Forwards each lifecycle event to whatever handler the State holds at that moment, so handler
 * changes apply without re-adding the observer.
 */
package melon.mods.core.presentation

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class StateEventObserver(val handlerState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        handlerState.value.invoke(owner, event)
    }
}
