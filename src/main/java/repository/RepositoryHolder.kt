package repository

import app.mods.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import story.Story

/**
 * Wraps the injected repository so it can be handed to the fetch lambda.
 */
class RepositoryHolder @Inject constructor(
    val repository: DataRepository
) {
    /** The stories, fetched from the repository each time the flow is collected. */
    operator fun invoke(): Flow<List<Story>> = flow(RepositoryFetchLambda(this)::invoke)
}
