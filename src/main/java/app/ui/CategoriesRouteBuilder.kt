/*
 * Navigation options lambda that pops the back stack up to the categories route.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder

object CategoriesRouteBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("categories")
    }
}
