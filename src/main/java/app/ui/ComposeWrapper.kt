/*
 * Composable callable that renders favoriteView with the stored enabled flag and click handler.
 */
package app.ui

import androidx.compose.runtime.Composable

class ComposeWrapper(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        favoriteView(enabled, onClick)
    }
}
