package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ModManagerItemContent(
    private val state: ModManagerState,
    private val onItemClick: (Int) -> Unit
) {
    /**
     * index must be within state.installed; the name lookup uses the mod's modId and may miss.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val mod = state.installed[index]
        val name = state.images.get(mod.modId)
        // Selection is checked by modId, not by position.
        ModItem(mod, name, state.checked.contains(mod.modId), IndexClickAction(onItemClick = onItemClick, item = mod))
    }
}
