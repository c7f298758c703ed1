package app.mods

import javax.inject.Singleton

/**
 * Stores and loads a list of strings.
 */
@Singleton
interface FilesStorage {
    /**
     * Takes the whole list at once; there is no per-item append.
     */
    fun saveList(items: List<String>)
    fun loadList(): List<String>
}
