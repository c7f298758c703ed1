/*
 * Holds a composable lambda that draws the rounded Material shopping cart vector icon with no
 * content description.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val ShoppingCartIconLambda = @Composable {
    Icon(
        imageVector = Icons.Rounded.ShoppingCart,
        contentDescription = null
    )
}
