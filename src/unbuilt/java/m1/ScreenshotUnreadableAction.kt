package m1

import app.ui.MainNavRoutes
import app.ui.WindowState

class ScreenshotUnreadableAction(private val viewModel: AddModViewModel) : () -> Unit {

    override fun invoke() {
        // The event is logged before routing to the error window.
        viewModel.sender.logEventWithParams("add_mod_error_screenshot_file_unreadable")
        MainNavRoutes.errorRoute(viewModel, WindowState.ADD_SCREENSHOT_UNREADABLE)
    }

}
