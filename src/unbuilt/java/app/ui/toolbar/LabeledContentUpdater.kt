package app.ui.toolbar

import androidx.compose.runtime.Composable

/**
 * Content that runs [LabeledContent] again with the captured title and subtitle.
 */
fun LabeledContentUpdater(
    title: String,
    subtitle: String
): @Composable () -> Unit = {
    LabeledContent(title, subtitle)
}
