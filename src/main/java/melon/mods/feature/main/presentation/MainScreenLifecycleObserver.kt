/*
 * A DefaultLifecycleObserver for the main screen that overrides onResume and onPause; creating an
 * instance throws NullPointerException from the init block, as do both callbacks.
 */
package melon.mods.feature.main.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer of the main screen
 */
class MainScreenLifecycleObserver : DefaultLifecycleObserver {

    init {
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
