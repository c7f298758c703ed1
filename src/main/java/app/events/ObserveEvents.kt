/*
 * Drains the shared event queue inside a composable and turns each event into UI work. The general
 * overload collects the queue's state flow and takes the whole pending list at each emission. It
 * can pause collection below a lifecycle state, and it passes each event to a callback. The
 * snackbar-and-navigation overload supplies that callback: it shows messages, executes navigation
 * events and forwards anything unhandled to the caller's filter.
 */
package app.events

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import snackbar.SnackbarStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Observes event queue and render this events in the UI with LocalContext.
 */

@Composable
fun ObserveEvents(
    events: EventQueue,
    snackbarHostState: SnackbarHostState2,
    navController: NavController,
    resources: Resources = LocalContext.current.resources,
    owner: LifecycleOwner? = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    filter: (Event) -> Boolean = { false }
) {
    // Runs in the effect's coroutine scope, so each snackbar shows in its own child coroutine and
    // the next event does not wait for it.
    val defaultFilter: CoroutineScope.(Event) -> Unit = { event ->
        val isHandled = when (event) {
            is MessageEvent -> {
                // An error message gets the Error style and any other gets Default.
                val style = if (event.isError) SnackbarStyle.Error else SnackbarStyle.Default
                launch {
                    val message = if (event.text == null) {
                        // Text wins when present; otherwise resId must be set or checkNotNull
                        // throws. For example, a resource "Saved %s" with args ["file"] becomes
                        // "Saved file".
                        resources.getString(checkNotNull(event.resId), *event.args)
                    } else {
                        event.text
                    }

                    snackbarHostState.show(message, null, SnackbarDuration.Short, style)
                }

                // A message counts as handled as soon as its snackbar is launched, before it is
                // shown or dismissed.
                true
            }

            is NavigationEvent -> {
                // Navigation events report their own result, so a failed route or a back with no
                // activity falls through to the filter.
                event.execute(navController)
            }

            else -> false
        }

        // Events not handled here are passed on to the caller.
        if (!isHandled) {
            // The Boolean the filter returns is discarded.
            filter(event)
        }
    }

    // Delegates collection to the general overload with the caller's lifecycle owner and state.
    ObserveEvents(events, defaultFilter, owner, state)
}

@Composable
fun ObserveEvents(
    events: EventQueue,
    onEvent: CoroutineScope.(event: Event) -> Unit,
    owner: LifecycleOwner? = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
) {
    // Keyed on Unit, the effect starts once when entering composition and keeps the queue and
    // callback captured then, even if later recompositions pass new ones.
    LaunchedEffect(Unit) {
        // A state flow conflates, so several sends between collections can arrive as one emission;
        // draining with getAndUpdate picks them all up, and the emission of the emptied list
        // yields nothing.
        events.events
            // Takes all queued events at once and leaves the queue empty.
            .flatMapConcat { events.events.getAndUpdate { emptyList() }.asFlow() }
            .let { flow ->
                if (owner != null) {
                    // Collection stops below the given state and restarts above it; events sent
                    // meanwhile stay queued until the next drain.
                    flow.flowWithLifecycle(owner.lifecycle, state)
                } else {
                    flow
                }
            }
            .onEach { onEvent(it) }
            .launchIn(this)
    }
}
