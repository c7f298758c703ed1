/*
 * Snapshot of one category's mods list screen: mods sorted two ways, favorites, tabs, subscription
 * flag and counters, marked @Immutable for Compose.
 */
package app.ui

import androidx.compose.runtime.Immutable
import app.data.Mod

@Immutable
data class ModsListScreenState(
    val category: String,
    val isLoading: Boolean,
    val error: String?,
    val title: String,
    val tabs: List<Int>,
    val modsSortedByPublished: List<Mod>,
    val modsSortedByDownloads: List<Mod>,
    val favorites: List<Int>,
    val hasSubscription: Boolean,
    val itemsClickCount: Int,
    val adShownTime: Long
)
