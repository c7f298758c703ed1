/*
 * Draws a rounded, clickable row showing a count followed by a 24 dp coin image, and passes taps
 * to onClick unless enabled is false.
 */
package pay.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun Coins(count: Int, enabled: Boolean = true, onClick: () -> Unit = NoOpAction) {
    // remember keeps one interaction source across recompositions, so the ripple's pressed state
    // is not lost when the row redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before clickable so the bounded ripple stays inside the large shape, and padding
    // comes after it so the padded edge is tappable too.
    Row(
        Modifier
            .background(Color.Unspecified, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .clickable(
                interactionSource,
                ripple(bounded = true),
                enabled,
                onClick = onClick,
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        Arrangement.Start,
        Alignment.CenterVertically,
    ) {
        Text(count.toString())
        Spacer(Modifier.width(8.dp))
        Image(painterResource(R.drawable.coin), null, modifier = Modifier.size(24.dp))
    }
}
