/*
 * Returns the per-index renderer for a lazy mods list. Each row shows its mod as owned when a
 * subscription exists and as a favorite when its id is in the favorites. Item clicks pass the mod,
 * and favorite clicks pass its id.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.Mod

internal fun ModsItemsContent(
    items: List<Mod>,
    state: ModsListScreenState,
    onItemClick: Function1<Mod, Unit>,
    onIndexClick: Function1<Int, Unit>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val isReady = state.hasSubscription
    val lambda = InvokeWithValueAction(
        onItemClick,
        item
    )
    val fileItemIds = state.favorites
    val exists = fileItemIds.contains(item.id)
    ModItem(
        item = item,
        owned = isReady,
        onClick = lambda,
        isFavorite = exists,
        onFavoriteClick = ModIdClickAction(
            onIndexClick,
            item
        )
    )
}
