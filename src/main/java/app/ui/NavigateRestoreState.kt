/*
 * A navigation options block that applies configureSingleTopRestore with the categories route.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder
import app.support.configureSingleTopRestore

object NavigateRestoreState : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.configureSingleTopRestore(MainNavRoutes.categoriesRoute)
    }
}
