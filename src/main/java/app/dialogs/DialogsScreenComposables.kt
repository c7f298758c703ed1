/*
 * Holds two reusable icon composables, left and right chevrons for back and forward controls. Both
 * pass a null content description, so accessibility services treat them as decorative.
 */
package app.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melon.mods.R

object DialogsScreenComposables {
    val BackIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.chevron_left_bold),
            contentDescription = null
        )
    }
    val ForwardIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.chevron_right_bold),
            contentDescription = null
        )
    }
}
