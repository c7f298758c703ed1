/*
 * Supplies the exit animation for NavHost. It is an object that implements the function type from
 * the navigation scope to ExitTransition, and each call returns a 350 ms fade-out that ignores the
 * scope.
 */
package melon.mods.feature.main.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object FadeOutTransition : (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(
        scope:
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // Keep this duration equal to FadeInTransition's 350 ms, or the outgoing and incoming
        // screens will finish fading at different times.
        return fadeOut(animationSpec = tween(durationMillis = 350))
    }
}
