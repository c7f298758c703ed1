/*
 * String callback that navigates the categories view model to the games route with empty options;
 * it ignores the route it is passed.
 */
package app.ui

import app.events.EmptyNavOptions
import app.events.navigateTo

class GamesRouteBuilder(
    private val viewModel: CategoriesViewModel
) : (String) -> Unit {
    override fun invoke(route: String) {
        viewModel.navigateTo("games", EmptyNavOptions)
    }
}
