/*
 * Supplies the enter animation for NavHost. It is an object that implements the function type from
 * the navigation scope to EnterTransition, so it can be passed where a lambda is expected, and
 * each call returns a 350 ms fade-in.
 */
package melon.mods.feature.main.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInTransition : (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(
        scope:
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // The scope is ignored, so every destination fades in the same way. The 350 ms matches
        // FadeOutTransition, so entering and leaving screens cross-fade over the same span.
        return fadeIn(animationSpec = tween(durationMillis = 350))
    }
}
