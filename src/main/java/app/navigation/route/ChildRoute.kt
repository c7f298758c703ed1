/*
 * Route base whose appendChildRoute returns the given string unchanged.
 */
package app.navigation.route

abstract class ChildRoute : NavRouteBuilder(){
    fun appendChildRoute(
        childRoute: String
    ) = childRoute
}
