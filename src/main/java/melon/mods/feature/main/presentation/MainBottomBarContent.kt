/*
 * Draws the main bottom navigation bar and turns taps on it into navigation requests. It reads the
 * controller's current back-stack entry as state, so it recomposes after every navigation, and it
 * compares the current route with each MainTab route using the startsWith alias H. The bar is
 * shown only while some tab's route is a prefix of the current route. Taps do not go to
 * navController directly: they go through navigator.navigateTo, and each tab passes its own
 * options builder.
 */
package melon.mods.feature.main.presentation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlin.text.startsWith as H
import app.events.navigateTo
import app.navigation.route.NavRouteBuilder
import app.data.MainTab
import app.ui.MainNavRoutes
import app.ui.MainViewModel2
import app.ui.NavOptionsConfig
import app.ui.NavigateRestoreState
import app.ui.NavigateSingleTop

@Composable
fun MainBottomBarContent(
    navController: NavHostController,
    navigator: MainViewModel2,
) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null before any destination is set, or when the destination has no route. Then every
    // `?.H(...) == true` test is false, so no tab matches and the bar is hidden.
    val currentRoute = backStackEntry?.destination?.route
    val tabs = MainTab.values()
    // A prefix match, so a route with arguments still counts. For example, "search?x=1" starts
    // with "search". If several tab routes match, the first one in values() order is taken. That
    // tab is used only to decide whether the bar is shown.
    val currentTab = tabs.firstOrNull { tab -> currentRoute?.H(tab.route) == true }
    if (currentTab != null) {
        BottomNavigation(
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            elevation = 0.dp,
            modifier = Modifier.navigationBarsPadding(),
        ) {
            tabs.forEach { tab ->
                val iconTint = MaterialTheme.colorScheme.onPrimaryContainer
                // This repeats the prefix test for each item. More than one item can show as
                // selected only if one tab route is a prefix of another.
                val selected = currentRoute?.H(tab.route) == true
                BottomNavigationItem(
                    selected = selected,
                    selectedContentColor = iconTint,
                    unselectedContentColor = iconTint.copy(alpha = 0.4f),
                    onClick = {
                        when (tab) {
                            // Categories, Search and Favorite each pass a different builder
                            // (NavigateSingleTop, NavOptionsConfig, NavigateRestoreState), so the
                            // back-stack handling differs per tab.
                            MainTab.Categories -> {
                                navigator.navigateTo(
                                    route = "categories",
                                    builder = NavigateSingleTop
                                )
                            }
                            MainTab.Search -> {
                                // The search route is built with MainNavRoutes.authorArg as an
                                // optional argument. The same string is then registered and
                                // navigated to.
                                val searchRoute = NavRouteBuilder.appendOptionalArgument(
                                    route = "search",
                                    argument = MainNavRoutes.authorArg,
                                    value = ""
                                )
                                // This runs before navigateTo, with the exact route string that
                                // navigateTo receives.
                                MainNavRoutes.appendChildRoute(childRoute = searchRoute)
                                navigator.navigateTo(
                                    route = searchRoute,
                                    builder = NavOptionsConfig
                                )
                            }
                            MainTab.Favorite -> {
                                navigator.navigateTo(
                                    route = "favorite",
                                    builder = NavigateRestoreState
                                )
                            }
                        }
                    },
                    icon = {
                        Icon(
                            painter = tab.icon,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                    }
                )
            }
        }
    }
}
