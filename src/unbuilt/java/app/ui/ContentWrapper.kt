/*
 * Composable callable that renders installButtonFromRes with its stored index, flags, retry
 * handler and visibility, in that argument order.
 */
package app.ui

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val index: Int,
    private val onRetry: () -> Unit,
    private val isVisible: Boolean,
    private val modifierFlags: Int
) {
    @Composable
    operator fun invoke() {
        installButtonFromRes(index, modifierFlags, onRetry, isVisible)
    }
}
