/*
 * Immutable snapshot of favorite ids, the mods to list and a subscription flag.
 */
package app.comparison

import androidx.compose.runtime.Immutable
import app.data.Mod

@Immutable
data class FavoriteScreenState(
    val favorites: List<Int> = listOf(),
    val mods: List<Mod> = listOf(),
    val hasSubscription: Boolean = false
)
