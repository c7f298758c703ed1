/*
 * Saves a single mod's id, name and file names through the owner's repository.
 */
package app.mods

import app.data.ModsDbEntity

class CategoryFetchWork(
    private val owner: ModsUseCase,
    private val modId: Int,
    private val name: String,
    private val files: List<String>,
) {

    suspend fun run() {
        owner.repository.insertMod(ModsDbEntity(modId, name, files))
    }
}
