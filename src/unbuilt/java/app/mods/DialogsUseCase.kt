package app.mods

import javax.inject.Inject

/**
 * Holds only the repository that DialogsFlow reads categories from.
 */
class DialogsUseCase @Inject constructor(val repository: DataRepository)
