/*
 * Implements DataRepository on top of MainApi, ModsStorage, ItemStore and two Room DAOs. Mod
 * lists, categories and stories are fetched once and then served from storage for as long as it is
 * non-empty. A single mod is looked up in the cached list before the API is asked. Saved mods and
 * favorites go straight to their DAOs, and the remaining calls pass through to MainApi. Requests
 * that depend on language send the language code of the default locale, read at call time.
 */
package app.data

import upload.AddModResponse
import dialogs.data.DialogsResponse as DialogsGameResponse
import app.mods.DataRepository
import app.mods.ModsStorage
import app.preferences.AppPreferences
import app.support.toMultipartPart
import app.support.toTextRequestBody
import java.io.File
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import repository.ItemStore
import story.Story

class ModsRepository @Inject constructor(private val mainApi: MainApi, private val modsStorage: ModsStorage, private val storiesStorage: ItemStore, private val mainPreference: AppPreferences, private val modsDao: ModDao2, private val favoritesDao: ModDao) : DataRepository {


    override suspend fun dislike(id: Int) = mainApi.dislike(id)

    override suspend fun requestMod(text: String, token: String?) = mainApi.requestMod(text, token)

    /**
     * The caller owns this InputStream and must close it; bytes arrive from the network as they
     * are read.
     */
    override suspend fun downloadStream(url: String): InputStream = mainApi.downloadStream(url).byteStream()

    override suspend fun getInfo() = mainApi.getInfo()

    override suspend fun like(id: Int) = mainApi.like(id)

    override suspend fun getGuessGame() : GameInfo = mainApi.getGuessGame()

    override suspend fun sendComplaint(text: String, id: Int, name: String?, version: String, code: Int) { mainApi.sendComplaint(text, id, name, version, code) }

    override fun getFavoriteIds(): Flow<List<Int>> = favoritesDao.observeIds()


    override suspend fun addMod(
        name: String,
        description: String,
        author: String,
        screenshot: File,
        modFile: File
    ): AddModResponse {
        return mainApi.addMod(
            name = name.toTextRequestBody(),
            description = description.toTextRequestBody(),
            author = author.toTextRequestBody(),
            screenshot1 = screenshot.toMultipartPart(fieldName = "screenshot1", mimeType = "image/jpeg"),
            mod = modFile.toMultipartPart(fieldName = "mod", mimeType = "application/zip")
        )
    }

    /**
     * Fetches from the API only when the store is empty, and in both cases returns what the store
     * loads, never the raw response.
     */
    override suspend fun getStories(): List<Story> {
        if (storiesStorage.load().isEmpty()) {
            storiesStorage.save(mainApi.getStories())
        }
        return storiesStorage.load()
    }

    override suspend fun getDialogsGame(): DialogsGameResponse {
        val locale = Locale.getDefault()
        return mainApi.getDialogsGame(locale.language)
    }

    override fun getMods() : Flow<List<ModsDbEntity>> = modsDao.observeAll()

    override fun removeFavorite(id: Int): Int {
        return favoritesDao.deleteFavorite(id)
    }

    override fun deleteAllMods(): Int = modsDao.deleteAll()

    /**
     * On a cache miss, keys categories by id in server order. A repeated id overwrites the earlier
     * value but keeps its first position, and the result is read back from storage.
     */
    override suspend fun loadModsMap(): Map<String, Category> {
        if(modsStorage.getModsByName().isNotEmpty()) return modsStorage.getModsByName()
        val locale = Locale.getDefault().language
        val result = mainApi.getCategories(locale).categories
        val map = LinkedHashMap<String, Category>()
        result.forEach {
            map[it.id] = it
        }
        modsStorage.setModsMap(map)
        return modsStorage.getModsByName()
    }

    override suspend fun getItemById(id: Int): Mod {
        // Looks only in mods already held by ModsStorage, so a miss, including any call made
        // before loadItems, costs a network request.
        return modsStorage.getMods().firstOrNull{it.id == id} ?: mainApi.getItemById(id, Locale.getDefault().language)
    }

    override fun insertMod(entityMod: ModsDbEntity) {
        modsDao.insert(entityMod)
    }

    override fun deleteMod(id: Int): Int {
        return modsDao.deleteById(id)
    }

    override suspend fun getVideos(): List<VideosResponseEntity> = mainApi.getVideos().videos

    override fun addFavorite(id: Int) {
        favoritesDao.insertFavorite(FavoritesDbEntity(id))
    }

    override suspend fun loadItems(): List<Mod> {
        if(modsStorage.getMods().isEmpty()) {
            val locale = Locale.getDefault().language
            // The admin flag, which adds hidden mods, is read only while the cache is empty, so
            // changing it has no effect until storage is cleared.
            val result = if (!mainPreference.isAdminMode()) mainApi.getItems(locale) else mainApi.getUnhiddenItems(locale)
            modsStorage.setMods(result.items)
        }
        return modsStorage.getMods()
    }

}
