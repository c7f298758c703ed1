/*
 * Composable placeholder for an empty screen: a muted, outline-tinted icon above a centered
 * message read from a string resource, with the pair centered in all the available space.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.Dimensions

@Composable
fun EmptyList(image: ImageVector, @StringRes text: Int) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The column wraps its content and the Box centers it, so Top arrangement simply stacks
        // icon, spacer and text; the 40dp side padding keeps long messages off the edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .align(Alignment.Center), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null content description, accessibility services read only the message text.
            Icon(
                imageVector = image,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.outline,
            )
            // The gap between icon and text reuses the theme icon size dimension instead of a
            // fixed dp value.
            Spacer(modifier = Modifier.height(Dimensions.iconSize))
            Text(
                text = stringResource(text),
                textAlign = TextAlign.Center,
            )
        }
    }
}
