package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content of one item of a lazy list, drawn by its index.
 */
interface LazyContent {
    /**
     * An extension on LazyItemScope, so item-only modifiers are available inside.
     */
    @Composable
    fun LazyItemScope.Content(index: Int)
}
