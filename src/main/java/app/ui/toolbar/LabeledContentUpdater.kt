package app.ui.toolbar

import androidx.compose.runtime.Composable

/**
 * Content that runs [ToolbarTitle] again with the captured title and subtitle.
 */
fun LabeledContentUpdater(
    title: String,
    subtitle: String
): @Composable () -> Unit = {
    ToolbarTitle(title, subtitle)
}
