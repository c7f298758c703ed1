/*
 * Defines navigation actions as events that carry their own execute logic against a NavController,
 * and each returns whether it acted. Route navigation uses options built once, when the event is
 * constructed. Going back writes results into the previous entry's saved state, or finishes the
 * hosting activity when there is no previous entry.
 */
package app.events

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.support.findActivity
import timber.log.Timber

/**
 * Event describing navigation operations.
 *
 * @see [NavController]
 */
sealed interface NavigationEvent : Event {
    class NavigateToRoute(
        val route: String,
        builder: NavOptionsBuilder.() -> Unit,
    ) : NavigationEvent {
        private val options: NavOptions = navOptions(builder)

        override fun execute(navController: NavController): Boolean {
            return try {
                navController.navigate(route = route, navOptions = options)
                true
            } catch (exception: IllegalArgumentException) {
                Timber.d(exception)
                false
            }
        }
    }

    class NavigateBackWithResults(private val results: Map<String, Any>) : NavigationEvent {
        override fun execute(navController: NavController): Boolean {
            val previousBackStackEntry = navController.previousBackStackEntry
            return if (previousBackStackEntry != null) {
                // Each result is stored under its key in the previous entry's saved state handle
                // before navigating up, so that screen can read it when it returns.
                if (results.isNotEmpty()) {
                    for ((key, value) in results.entries) {
                        previousBackStackEntry.savedStateHandle[key] = value
                    }
                }
                navController.navigateUp()
            } else {
                // With no previous entry this screen is the back stack root, so leaving means
                // finishing the activity; false comes back only when no activity is found from the
                // context.
                val activity = navController.context.findActivity()
                activity?.finish()
                activity != null
            }
        }
    }

    /**
     * Finishes the activity found from the controller's context whatever the back stack holds.
     */
    class FinishActivity : NavigationEvent {
        override fun execute(navController: NavController): Boolean {
            val activity = navController.context.findActivity()
            activity?.finish()
            return activity != null
        }
    }

    /**
     * Performs the navigation operation with [navController]; returns true if it was handled.
     */
    fun execute(navController: NavController): Boolean
}
