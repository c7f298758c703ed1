package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ModManagerItemContent(
    private val state: ModManagerState,
    private val onItemClick: (Int) -> Unit
) {
    /**
     * index must be within state.installed; the image url lookup uses the mod's modId and may miss.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val mod = state.installed[index]
        val name = state.images.get(mod.modId)
        // Selection is checked by modId, not by position.
        Item(mod, name, state.checked.contains(mod.modId), IndexClickAction(onIndexSelected = onItemClick, holder = mod))
    }
}
