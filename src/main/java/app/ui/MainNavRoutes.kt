/*
 * Declares the named arguments of the main navigation graph and provides helpers that build a
 * route string, record it with appendChildRoute, then send it to the event sink through
 * navigateTo. Each helper builds the route once and uses that same string for both the record and
 * the navigation.
 */
package app.ui

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.events.EmptyNavOptions
import app.events.EventSink
import app.events.navigateTo
import app.navigation.route.ChildRoute
import app.navigation.route.NavRouteBuilder
import m1.ScreenArgs
import app.support.BoolArgumentSetup
import app.support.IntArgumentSetup
import app.support.StringArgumentSetup

/**
 * Navigation routes and arguments for the main screen.
 * Handles navigation to mod details, error, and dialog screens.
 */
object MainNavRoutes : ChildRoute() {
    const val categoriesRoute = "categories"

    val idArg = navArgument("id", IntArgumentSetup)

    val urlArg = navArgument("url", StringArgumentSetup)

    val showArg = navArgument("show", BoolArgumentSetup)

    /**
     * The enum NavType over ScreenArgs lets the navigation library read this argument back as that
     * enum.
     */
    val typeArg = navArgument("type") { type = NavType.EnumType(ScreenArgs::class.java) }

    val categoryArg = navArgument("category", StringArgumentSetup)

    /**
     * The error code travels as an ErrorCode enum value, not as a plain string or number.
     */
    val codeArg = navArgument("code") { type = NavType.EnumType(ErrorCode::class.java) }

    // Plain "search" (the toolbar icon and the Search tab) leaves the author out, so it has a default.
    val authorArg = navArgument("author") { StringArgumentSetup(this); defaultValue = "" }

    val textArg = navArgument("text", StringArgumentSetup)

    fun registerDialogs(navController: EventSink) {
        // Unlike the other helpers, this navigates to the fixed "dialogs" route and calls nothing
        // else.
        navController.navigateTo("dialogs", EmptyNavOptions)
    }

    fun errorRoute(navController: EventSink, code: ErrorCode) {
        val route = NavRouteBuilder.appendOptionalArgument("error", codeArg, code)
        appendChildRoute(route)
        navController.navigateTo(route, EmptyNavOptions)
    }

    fun modRoute(navController: EventSink, modId: Int, isTestHandler: Boolean) {
        // Arguments are nested: the id is appended to "mod" first, then the show flag is appended
        // to that result.
        val route = NavRouteBuilder.appendOptionalArgument(
            NavRouteBuilder.appendOptionalArgument("mod", idArg, modId),
            showArg,
            isTestHandler,
        )
        appendChildRoute(route)
        navController.navigateTo(route, EmptyNavOptions)
    }
}
