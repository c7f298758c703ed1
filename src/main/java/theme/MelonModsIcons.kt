/*
 * Gives named access to drawable icons as Compose painters. Each getter is composable, so it
 * resolves its resource only when read inside a composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object MelonModsIcon {
    val Back: Painter
        @Composable
        get() = painterResource(R.drawable.back)

    val Ad: Painter
        @Composable
        get() = painterResource(R.drawable.ad)

    val Done: Painter
        @Composable
        get() = painterResource(R.drawable.ic_ok)

    val Lock: Painter
        @Composable
        get() = painterResource(R.drawable.lock)
}
