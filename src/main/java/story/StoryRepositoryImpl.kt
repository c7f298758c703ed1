/*
 * Holds stories in memory. Save replaces the whole list in a state flow, and load returns the
 * latest list, which is empty until the first save.
 */
package story

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import repository.ItemStore

/**
 * Concrete implementation of the [ItemStore] interface.
 */
class StoryRepositoryImpl @Inject constructor():ItemStore {
    private val stories = MutableStateFlow<List<Story>>(emptyList())
    override fun save(list: List<Story>) {
        stories.value = list
    }

    override fun load(): List<Story> = stories.value
}
