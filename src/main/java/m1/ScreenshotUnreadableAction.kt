/*
 * When a picked screenshot cannot be read, logs an analytics event and requests the
 * unreadable-screenshot error route.
 */
package m1

import app.ui.MainNavRoutes
import app.ui.ErrorCode

class ScreenshotUnreadableAction(private val viewModel: AddModViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.sender.logEventWithParams("add_mod_error_screenshot_file_unreadable")
        MainNavRoutes.errorRoute(viewModel, ErrorCode.ADD_SCREENSHOT_UNREADABLE)
    }

}
