/*
 * Immutable state for the search screen, holding the mod lists, subscription flag, query text and
 * clear-icon flag.
 */
package search.presentation

import androidx.compose.runtime.Immutable
import app.data.Mod

@Immutable
data class SearchState(
	val author: String,
	val mods: List<Mod>,
	val foundMods: List<Mod>,
	val hasSubscription: Boolean,
	val query: String,
	val showClearIcon: Boolean
) {
	/**
	 * Starts with empty lists, no subscription, an empty query and the clear icon hidden.
	 */
	constructor(author: String): this(author, listOf(), listOf(), false, "", false)
}
