/*
 * Holds a composable lambda that draws the coin drawable at a fixed 24 dp square, with no content
 * description, so accessibility services treat it as decorative.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import melon.mods.R

val CoinImageLambda = @Composable {
    Image(
        modifier = Modifier.size(24.dp),
        painter = painterResource(R.drawable.ic_melon_coin),
        contentDescription = null
    )
}
