package m1

import analytics.EventSender
import javax.inject.Inject
import state.StateViewModel

class SuccessViewModel @Inject constructor(sender: EventSender) :
    StateViewModel<SuccessSheetMarker>(SuccessSheetMarker.Default) {

    init {
        // Reports the success screen once, when the view model is created.
        sender.trackScreenWithParams("add_mod_success", "name" to "add_mod")
    }
}
