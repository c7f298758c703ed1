/*
 * Builds the app's top bars in Jetpack Compose. EmptyToolbar and TitledToolbar fill the title and
 * navigation-icon slots and pass them, with the caller's actions, to Toolbar, which hands them to
 * a Material 3 TopAppBar inside a Box. ToolbarTitle supplies the stacked title text. BackButton
 * lays out its own Row and does not use TopAppBar.
 */
package app.ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import theme.TextStyles

/**
 * Icon-only bar: the title slot stays empty and the icon is always shown. With the default
 * onClick, tapping the icon does nothing.
 */
@Composable
fun EmptyToolbar(
    navigationIcon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.surface,
) {
    Toolbar(modifier = modifier, navigationIcon = {
        IconButton(onClick) {
            Icon(painter = navigationIcon, contentDescription = null)
        }
    }, actions = actions, containerColor = containerColor)
}

/**
 * The icon button appears only when painter is non-null; otherwise onClick is never attached to
 * anything.
 */
@Composable
fun TitledToolbar(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    subtitle: String? = null,
    onClick: () -> Unit = NoOpTitleAction,
    actions: @Composable RowScope.() -> Unit = {}
) {
    Toolbar(modifier = modifier, title = {
        ToolbarTitle(
            title, subtitle
        )
    }, navigationIcon = {
        if (painter != null) IconButton(onClick) {
            Icon(painter = painter, contentDescription = null)
        }
    }, actions = actions)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.surface,
) {
    // The caller's modifier goes on the wrapping Box, so it sizes and positions the bar from
    // outside rather than configuring TopAppBar itself.
    Box(modifier) {
        // Only the container colour is overridden; every other bar colour keeps its
        // TopAppBarDefaults value.
        TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor))
    }
}

@Composable
fun ToolbarTitle(title: String, subtitle: String?) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        Text(title, style = TextStyles.titleStyle)
        // A null subtitle leaves just the title line.
        if (subtitle != null) Text(subtitle, style = TextStyles.captionStyle)
    }
}

/**
 * Top row of a screen: an icon button that calls [onClick], then the optional [title] and, at the
 * end, the [banner] actions. [iconTint] colours the icon; a transparent tint hides the icon while
 * the button stays clickable.
 */
@Composable
fun BackButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    title: String? = null,
    iconTint: Color = LocalContentColor.current,
    onClick: () -> Unit,
    banner: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick) {
            Icon(painter = painter, contentDescription = null, tint = iconTint)
        }
        // The weighted title or Spacer takes up the leftover width, so banner always sits at the
        // row's end, whether or not a title is given.
        if (title != null) Text(title, style = TextStyles.titleStyle, modifier = Modifier.weight(1f))
        else Spacer(Modifier.weight(1f))
        banner()
    }
}
