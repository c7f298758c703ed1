/*
 * Navigation options lambda that calls configureSingleTopRestore with the categories route from
 * MainNavRoutes.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder
import app.support.configureSingleTopRestore

object NavOptionsConfig : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.configureSingleTopRestore(MainNavRoutes.categoriesRoute)
    }
}
