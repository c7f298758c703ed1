/*
 * Lets a composable react to lifecycle events of the current LifecycleOwner by registering a
 * StateEventObserver and removing it through LifecycleObserverDisposable when the effect ends.
 */
package melon.mods.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Holding onEvent in updated state lets the registered observer call the newest lambda without
    // re-registering on every recomposition.
    val eventHandler = rememberUpdatedState(newValue = onEvent)
    val key = rememberUpdatedState(
        newValue = LocalLifecycleOwner.current
    )
    val value = key.value
    // Keyed on the owner, so a different owner first removes the old observer.
    DisposableEffect(
        key1 = value,
        effect = {
            val lifecycle = key.value.lifecycle
            val observer = StateEventObserver(
                eventHandler
            )
            lifecycle.addObserver(observer)
            LifecycleObserverDisposable(
                lifecycle,
                observer
            )
        }
    )
}
