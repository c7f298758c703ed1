/*
 * Holds the disclaimer screen's state and injected dependencies, which the composable also uses
 * directly. When created, it logs a screen-view event and sets hasSubscription from
 * purchaseStorage.isPromptDue().
 */
package disclaimer

import analytics.ScreenEvent
import analytics.EventSender
import app.preferences.AppPreferences
import app.state.PurchaseStorage
import state.StateViewModel
import javax.inject.Inject

class DisclaimerViewModel @Inject constructor(
    val sender: EventSender,
    val purchaseStorage: PurchaseStorage,
    val mainPreference: AppPreferences,
) : StateViewModel<DisclaimerScreenState>(DisclaimerScreenState()) {

    init {
        sender.send(ScreenEvent("disclaimer", "name", "main", "disclaimer"))

        updateState { s -> s.copy(hasSubscription = purchaseStorage.isPromptDue()) }
    }
}
