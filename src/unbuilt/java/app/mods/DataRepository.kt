package app.mods

import app.data.Category
import app.data.GameInfo
import app.data.ListEntry
import app.data.Mod
import app.data.ModsDbEntity
import app.data.ModsInfo
import dialogs.data.DialogsGameResponse
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import melon.mods.feature.request.data.RequestModResponse
import story.Story
import upload.AddModResponse

/**
 * Repository for the mods feature.
 */
interface DataRepository {

    suspend fun addItem(itemId: Int)

    /**
     * Accepts a null token; SubmitFlow passes the stored preference value directly.
     */
    suspend fun requestMod(key: String, token: String?): RequestModResponse

    suspend fun openFile(name: String): InputStream

    suspend fun getModsInfo(): ModsInfo

    suspend fun deleteItem(itemId: Int)

    suspend fun getGameInfo(): GameInfo

    /**
     * url is optional; the other entry fields are required.
     */
    suspend fun updateEntry(name: String, version: Int, url: String?, checksum: String, size: Int)

    /**
     * Not suspending: returns a Flow that does its work when collected.
     */
    fun observeItemIds(): Flow<List<Int>>

    suspend fun addMod(
        modId: String,
        versionName: String,
        dirName: String,
        sourceFile: File,
        targetFile: File,
    ): AddModResponse

    suspend fun getStories(): List<Story>

    suspend fun getDialogs(): DialogsGameResponse

    fun observeEntries(): Flow<List<ModsDbEntity>>

    /**
     * These value and index accessors are plain functions, callable without a coroutine.
     */
    fun lookupValue(id: Int): Int

    fun getValue(): Int

    suspend fun getCategories(): Map<String, Category>

    suspend fun getMod(id: Int): Mod

    fun saveEntry(entry: ModsDbEntity)

    fun lookupIndex(id: Int): Int

    suspend fun getListEntries(): List<ListEntry>

    fun setValue(value: Int)

    suspend fun getMods(): List<Mod>
}
