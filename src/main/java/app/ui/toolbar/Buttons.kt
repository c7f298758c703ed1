/*
 * Button composables sharing one look: every one fills the available width and sets its label in
 * TextStyles.subtitleStyle. The filled ones read LocalButtonColors and use
 * ButtonDefaults.buttonColors() when it is null. The painter overload of PrimaryButton only wraps
 * the painter in a 24dp Icon and calls the slot version, while PrimaryIconButton places its
 * optional icon with a Spacer rather than a spaced Row.
 */
package app.ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.TextStyles

/**
 * Full-width filled button: [icon] before the label and [trailingIcon] after it, both empty by
 * default. Colours come from [LocalButtonColors].
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {},
    enabled: Boolean = true,
) {
    // fillMaxWidth is appended after the caller's modifier, so a width the caller set earlier in
    // the chain still bounds it.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = LocalButtonColors.current ?: ButtonDefaults.buttonColors(),
    ) {
        // An empty slot emits no child, so spacedBy adds no stray 8dp gap for a missing icon or
        // trailing icon.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            Text(text, style = TextStyles.subtitleStyle)
            trailingIcon()
        }
    }
}

/**
 * [PrimaryButton] with a painter drawn as the leading icon.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter,
    enabled: Boolean = true,
) = PrimaryButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = { Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp)) },
    enabled = enabled,
)

/**
 * Full-width filled button with an optional [icon] before the label.
 */
@Composable
fun PrimaryIconButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = LocalButtonColors.current ?: ButtonDefaults.buttonColors(),
    ) {
        // Without an icon, neither the Icon nor the 8dp spacer is added, so the label sits alone
        // in the button.
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text, style = TextStyles.subtitleStyle)
    }
}

/**
 * Full-width outlined button for the less important action next to a primary one.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // OutlinedButton keeps Material's outlined colours; LocalButtonColors is not read here.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
    ) {
        Text(text, style = TextStyles.subtitleStyle)
    }
}
