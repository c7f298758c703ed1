/*
 * Holds composable lambdas created once as object properties, so AdCoinsMenu passes the same
 * instances on every recomposition: a 24 dp coin image and an empty trailing slot.
 */
package games.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object AdCoinsMenuSingletons {
    val coinIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.dollar),
            contentDescription = null,
            Modifier.size(24.dp),
        )
    }
    val placeholder: @Composable () -> Unit = {}
}
