/*
 * Removes a lifecycle observer when the Compose effect that registered it leaves composition or
 * restarts with a new key.
 */
package melon.mods.core.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(val lifecycle: Lifecycle, val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
