/*
 * Main view model that, on creation, copies the admin-mode preference into AdUtils and then starts
 * two collections in viewModelScope. Shared app events go through offerEvent into this view
 * model's event queue. Non-null deep-link intents go to DeepLinkHandler along with the context.
 * Both collections run until viewModelScope is cancelled.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.preferences.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class MainViewModel2 @Inject constructor(
	appSharedEvents: MutableSharedFlow<Event?>,
	deepLinksHandler: IntentRelay,
	mainPreference: AppPreferences,
	context: Context
) : StateViewModel<ImmutableHolder>(ImmutableHolder) {
	val appSharedEvents: MutableSharedFlow<Event?> = appSharedEvents
	
	init {
		// Read once during construction.
		AdUtils.adminMode = mainPreference.isAdminMode()
		appSharedEvents.onEach(OfferEventReference(this)::offerEvent).launchIn(viewModelScope)
		// Null intents are filtered out before the handler sees them.
		deepLinksHandler.intents
			.filterNotNull()
			.onEach(DeepLinkHandler(this, context))
			.launchIn(viewModelScope)
	}

	/**
	 * App-wide events from the shared flow go to this view model's queue, which MainScreen
	 * observes; a null event is dropped.
	 */
	fun offerEvent(event: Event?) {
		if (event != null) send(event)
	}
}
