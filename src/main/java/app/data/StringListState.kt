/*
 * In-memory FilesStorage where saveList replaces the whole list and loadList returns the last list
 * saved.
 */
package app.data

import app.mods.FilesStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class StringListState @Inject constructor() : FilesStorage {
    /**
     * Starts as an empty list until the first save.
     */
    private val state: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    override fun saveList(list: List<String>) {
        state.value = list
    }

    override fun loadList(): List<String> {
        return state.value
    }
}
