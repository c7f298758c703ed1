/*
 * Success sheet view model starting from SuccessSheetMarker state; it tracks a screen view on
 * creation and close calls sendResults.
 */
package m1

import analytics.EventSender
import analytics.AnalyticsScreen
import app.events.sendResults
import javax.inject.Inject
import state.StateViewModel

class SuccessViewModel @Inject constructor(sender: EventSender) :
    StateViewModel<SuccessSheetMarker>(SuccessSheetMarker) {

    init {
        sender.trackScreenWithParams(AnalyticsScreen("main", "add_mod_success"), "name" to "add_mod")
    }

    fun onCloseClick() {
        sendResults()
    }
}
