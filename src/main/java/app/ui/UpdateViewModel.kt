/*
 * Holds app-update state and exposes an event queue that is supplied at creation through an
 * assisted factory.
 */
package app.ui

import android.content.Context
import app.events.EventQueue
import app.events.EventSink
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import state.StateHolder

class UpdateViewModel @AssistedInject constructor(
    context: Context,
    @Assisted private val events: EventQueue
) : StateHolder<UpdaterState>(UpdaterState()), EventSink {

    override val eventQueue: EventQueue get() = events
    var pending: Boolean = false

    /**
     * The property is itself a Lazy, so callers read updateManager.value, which creates the
     * manager from the context on first access.
     */
    val updateManager = lazy {
        AppUpdateManagerFactory.create(context)
    }

    @AssistedFactory
    fun interface UpdateViewModelFactory {
        fun create(events: EventQueue): UpdateViewModel
    }
}
