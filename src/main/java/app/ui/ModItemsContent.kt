/*
 * Supplies the rows of a lazy list of mods. Each index takes a mod from state.recommends and draws
 * a ModItem with the subscription flag and a click action bound to that mod.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.Mod

class ModItemsContent(
    private val state: ModScreenState,
    private val onItemClick: (Mod) -> Unit
) : LazyContent {
    @Composable
    override fun LazyItemScope.Content(index: Int) {
        // The index must be within recommends, or the lookup throws.
        val mod = state.recommends[index]
        ModItem(mod, state.hasSubscription, ItemClickAction(onItemClick, mod))
    }
}
