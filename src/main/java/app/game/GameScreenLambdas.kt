/*
 * Holds composable lambdas as object properties, so each lambda object is made once and reused.
 * The surface lambda wraps the content lambda, which draws the game screen with zero lives and
 * do-nothing callbacks.
 */
package app.game

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object GameScreenLambdas {
    val contentLambda: @Composable () -> Unit = {
        GameScreenContent(
            state = GameScreenState(lives = 0),
            onTileClick = IntActionLambda.instance,
            onRetry = EmptyActionLambda.instance,
        )
    }

    val surfaceLambda: @Composable () -> Unit = {
        Surface(content = contentLambda)
    }

    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CoverIcon()
    }
}
