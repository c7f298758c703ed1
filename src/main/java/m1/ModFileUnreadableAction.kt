/*
 * When a picked mod file can't be read, logs an analytics event and requests the unreadable-file
 * error route.
 */
package m1

import app.ui.MainNavRoutes
import app.ui.ErrorCode

class ModFileUnreadableAction(private val viewModel: AddModViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.sender.logEventWithParams("add_mod_error_mod_file_unreadable")
        MainNavRoutes.errorRoute(viewModel, ErrorCode.ADD_MOD_UNREADABLE)
    }

}
