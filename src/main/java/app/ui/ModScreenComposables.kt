/*
 * Holds the mod screen's fixed icon and image slots as properties of one object, so callers pass
 * the same lambda instances on every recomposition.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Fixed content slots of the mod screen: the toolbar and reaction icons, the coin shown before the
 * coin-install label, and the empty slots.
 */
object ModScreenComposables {
    /**
     * These icons pass a null contentDescription, so accessibility services treat them as
     * decorative.
     */
    val HelpIconComposable: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.help), contentDescription = null)
    }

    val ShoppingCartIconComposable: @Composable () -> Unit = {
        Icon(Icons.Rounded.ShoppingCart, contentDescription = null)
    }

    /**
     * Like and dislike are drawn at 32dp, larger than the 24dp coin; Image keeps the drawable's
     * own colours, whereas Icon tints them.
     */
    val LikeIconComposable: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_melon_like), contentDescription = null, modifier = Modifier.size(32.dp))
    }

    val DislikeIconComposable: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_melon_dislike), contentDescription = null, modifier = Modifier.size(32.dp))
    }

    val CoinImageComposable: @Composable () -> Unit = {
        Image(painterResource(R.drawable.coin), contentDescription = null, modifier = Modifier.size(24.dp))
    }

    /**
     * Two empty slots, for places that take a composable but should draw nothing.
     */
    val EmptyComposable4: @Composable () -> Unit = {}

    val EmptyComposable5: @Composable () -> Unit = {}
}
