/*
 * Draws a button's row content: an optional leading icon, then a centered single-line favourites
 * title. The 4 dp spacer is emitted only together with the icon, so there is no gap before the
 * title when leadingIcon is null.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.TextStyles

class PulsatingButtonContent(private val leadingIcon: (@Composable () -> Unit)?, private val i: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        leadingIcon?.let { icon ->
            icon()
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The title always comes from the favourites string resource, whatever icon is passed.
        Text(
            text = stringResource(R.string.title_favourites),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyles.titleCopyStyle
        )
    }
}
