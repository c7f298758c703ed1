/*
 * Calls addMod once per collection and emits its AddModResponse.
 */
package app.mods

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import upload.AddModResponse

/**
 * Imports a mod file as a Flow.
 */
class FileImportFlow(
    private val holder: ModsUseCase,
    private val modId: String,
    private val versionName: String,
    private val dirName: String,
    private val sourceFile: File,
    private val targetFile: File,
) {

    fun import(): Flow<AddModResponse> = flow {
        // By position, modId is the name, versionName the description, dirName the author,
        // sourceFile the screenshot and targetFile the mod file.
        val result = holder.repository.addMod(modId, versionName, dirName, sourceFile, targetFile)
        emit(result)
    }
}
