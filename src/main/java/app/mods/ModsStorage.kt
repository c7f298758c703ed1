/*
 * Holds the loaded mod list, a mutable state flow of mods, and a map of categories keyed by name.
 */
package app.mods

import app.data.Category
import app.data.Mod
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Singleton

@Singleton interface ModsStorage {

    fun getMods(): List<Mod>

    fun setMods(value: List<Mod>)

    fun getModsByName(): Map<String, Category>

    val modsFlow: MutableStateFlow<List<Mod>>

    fun setModsMap(map: LinkedHashMap<String, Category>)

}
