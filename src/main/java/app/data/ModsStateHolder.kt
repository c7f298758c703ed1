/*
 * Keeps the current mod list and the name-keyed category map in two MutableStateFlows. Callers
 * read the latest values synchronously, and collectors of modsFlow see every change. StateFlow
 * does not emit a value that equals the current one.
 */
package app.data

import app.mods.ModsStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ModsStateHolder @Inject constructor() : ModsStorage {
    val statesByKey = MutableStateFlow(
        emptyMap<String, Category>()
    )
    val items = MutableStateFlow(emptyList<Mod>())
    override val modsFlow: MutableStateFlow<List<Mod>>
        get() = items

    override fun setModsMap(modsMap: LinkedHashMap<String, Category>) {
        statesByKey.value = modsMap
    }

    override fun getMods(): List<Mod> = items.value

    override fun getModsByName(): Map<String, Category> = statesByKey.value

    override fun setMods(value: List<Mod>) {
        items.value = value
    }
}
