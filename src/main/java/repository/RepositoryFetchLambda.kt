/*
 * Emits the holder's repository stories into a flow collector as one list, once per invocation.
 */
package repository

import kotlinx.coroutines.flow.FlowCollector
import story.Story

class RepositoryFetchLambda(
    private val holder: RepositoryHolder
) {
    suspend operator fun invoke(collector: FlowCollector<List<Story>>) {
        val repository = holder.repository
        collector.emit(repository.getStories())
    }
}
