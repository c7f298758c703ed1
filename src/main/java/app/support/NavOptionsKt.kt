/*
 * Navigates as single-top and pops up to the start destination, saving the popped state so it can
 * be restored later.
 */
package app.support

import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.configureSingleTopRestore(startDestination: String) {
    popUpTo(startDestination) {
        saveState = true
    }
    launchSingleTop = true
    restoreState = true
}
