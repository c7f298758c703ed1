package repository

import app.mods.DataRepository
import javax.inject.Inject

/**
 * Wraps the injected repository so it can be handed to the fetch lambda.
 */
class RepositoryHolder @Inject constructor(
    val repository: DataRepository
)
