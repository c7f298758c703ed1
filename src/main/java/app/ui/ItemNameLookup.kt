/*
 * Maps a list index to that item's name; out-of-range indexes throw.
 */
package app.ui

import app.data.Mod

// --- Item Name Lookup ---
class ItemNameLookup(private val items: List<Mod>) : (Int) -> String {
    override fun invoke(index: Int): String = items[index].name
}
