/*
 * Builds navigation route strings by appending optional query-style arguments.
 */
package app.navigation.route

import androidx.navigation.NamedNavArgument

abstract class NavRouteBuilder {

    // Called as NavRouteBuilder.appendOptionalArgument(...) by the graph and the route objects.
    companion object {
    /**
     * A null value leaves the route as is; otherwise "a" becomes "a?k=v", and "a?k=v" becomes
     * "a?k=v&m=w".
     */
    fun appendOptionalArgument(route: String, argument: NamedNavArgument, value: Any?): String {
        val argumentName = argument.name

        if (value == null) {
            return route
        }

        return if (route.contains('?')) {
            "$route&$argumentName=$value"
        } else {
            "$route?$argumentName=$value"
        }
    }
    }
}
