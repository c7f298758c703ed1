package app.ui

import android.net.Uri
import app.navigation.route.NavRouteBuilder

/**
 * Routes opened from the mod screen. Each is registered as a child route before it is returned, so
 * the destination exists when navigateTo resolves it; urls are encoded because they travel as a
 * query argument.
 */
fun MainNavRoutes.imageRoute(url: String): String {
    // Encoded so a '/', '?' or '&' in the url cannot split the route or its query.
    val route = NavRouteBuilder.appendOptionalArgument("image", urlArg, Uri.encode(url))
    appendChildRoute(route)
    return route
}

fun MainNavRoutes.videoRoute(url: String): String {
    val route = NavRouteBuilder.appendOptionalArgument("video", urlArg, Uri.encode(url))
    appendChildRoute(route)
    return route
}

fun MainNavRoutes.complaintRoute(modId: Int): String {
    // An Int needs no encoding.
    val route = NavRouteBuilder.appendOptionalArgument("complaint", idArg, modId)
    appendChildRoute(route)
    return route
}

/**
 * Search filtered by the given author.
 */
fun modSearchRoute(author: String): String {
    // Author names are encoded like urls, since they may hold spaces or '&'.
    val route = NavRouteBuilder.appendOptionalArgument("search", MainNavRoutes.authorArg, Uri.encode(author))
    MainNavRoutes.appendChildRoute(route)
    return route
}
