/*
 * Applies configureSingleTopRestore with the categories route, with the same body as
 * NavigateRestoreState.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder
import app.support.configureSingleTopRestore

object NavigateSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.configureSingleTopRestore(MainNavRoutes.categoriesRoute)
    }
}
