package app.mods

import app.data.BonusInfo
import app.data.Category
import app.data.GameInfo
import app.data.Mod
import app.data.ModsDbEntity
import app.data.VideosResponseEntity
import dialogs.data.DialogsResponse as DialogsGameResponse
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

    suspend fun like(id: Int)

    /**
     * Accepts a null token; SubmitFlow passes the stored preference value directly.
     */
    suspend fun requestMod(text: String, token: String?): RequestModResponse

    suspend fun downloadStream(url: String): InputStream

    suspend fun getInfo(): BonusInfo

    suspend fun dislike(id: Int)

    suspend fun getGuessGame(): GameInfo

    /**
     * name is optional; the other complaint fields are required.
     */
    suspend fun sendComplaint(text: String, id: Int, name: String?, version: String, code: Int)

    /**
     * Not suspending: returns a Flow that does its work when collected.
     */
    fun getFavoriteIds(): Flow<List<Int>>

    suspend fun addMod(
        name: String,
        description: String,
        author: String,
        screenshot: File,
        modFile: File,
    ): AddModResponse

    suspend fun getStories(): List<Story>

    suspend fun getDialogsGame(): DialogsGameResponse

    fun getMods(): Flow<List<ModsDbEntity>>

    /**
     * These favorite and table accessors are plain functions, callable without a coroutine. The
     * Int results are the numbers of rows removed.
     */
    fun removeFavorite(id: Int): Int

    fun deleteAllMods(): Int

    suspend fun loadModsMap(): Map<String, Category>

    suspend fun getItemById(id: Int): Mod

    fun insertMod(entityMod: ModsDbEntity)

    fun deleteMod(id: Int): Int

    suspend fun getVideos(): List<VideosResponseEntity>

    fun addFavorite(id: Int)

    suspend fun loadItems(): List<Mod>
}
