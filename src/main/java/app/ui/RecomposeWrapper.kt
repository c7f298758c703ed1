package app.ui

import androidx.compose.runtime.Composable

// Re-invokes the itemVideo composable on recomposition.
class RecomposeWrapper(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * The click handler is fixed when the wrapper is created.
     */
    @Composable
    override fun invoke() {
        itemVideo(onClick)
    }
}
