package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object MelonModsIcon {
    /**
     * Must be read inside composition because painterResource is composable.
     */
    val Back: Painter
        @Composable
        get() = painterResource(R.drawable.back)
}
