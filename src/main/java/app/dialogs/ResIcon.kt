package app.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * An icon drawn from a drawable resource, with a slot laid over it (for a badge); it takes no
 * clicks itself, so it can sit inside an IconButton.
 */
@Composable
fun ResIcon(
    @DrawableRes drawable: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The content is drawn after the icon, so a badge sits on top of it, centred.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Pass null only for a decorative icon; screen readers then skip it.
        Icon(painter = painterResource(drawable), contentDescription = contentDescription)
        content()
    }
}
