package app.navigation.route

import androidx.navigation.NamedNavArgument

abstract class NavRouteBuilder {

    /**
     * Routes are also built without a builder of their own, as NavRouteBuilder.appendOptionalArgument.
     */
    companion object : NavRouteBuilder()

    /**
     * A null value leaves the route unchanged, so optional arguments can be passed without a check
     * first. Otherwise "a" gives "a?x=v" and "a?y=1" gives "a?y=1&x=v".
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
