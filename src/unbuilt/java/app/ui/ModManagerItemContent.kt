package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ModManagerItemContent(
    private val state: ModsState,
    private val onItemClick: (Int) -> Unit
) {
    /**
     * index must be within state.mods; the name lookup uses the mod's modId and may miss.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val mod = state.mods[index]
        val name = state.names.get(mod.modId)
        // Selection is checked by modId, not by position.
        ModItem(mod, name, state.selectedIds.contains(mod.modId), IndexClickAction(onItemClick = onItemClick, item = mod))
    }
}
