/*
 * Holds a composable lambda that draws the help drawable as a Material 3 icon with no content
 * description.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melon.mods.R

val HelpIconLambda = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_melon_mods_help),
        contentDescription = null
    )
}
