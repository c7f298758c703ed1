package app.mods

import android.app.DownloadManager
import app.data.Category
import app.data.FileParam
import app.data.Mod
import app.data.VideosResponseEntity
import app.preferences.AppPreferences
import app.state2.LoadState
import app.state2.toUiState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModsUseCase @Inject constructor(
    val repository: DataRepository,
    val mainPreference: AppPreferences,
) {

    /**
     * Cold flow: each new collector calls loadMods again, and toUiState maps the result to
     * LoadState.
     */
    fun observeMods(): Flow<LoadState<List<Mod>>> {
        return flow { emit(repository.loadItems()) }.toUiState()
    }

    /** The mod with this id, from the loaded list when it is there. */
    fun fetchMod(modId: Int): Flow<Mod> = flow(FetchModFlow(modId, this))

    /** Categories keyed by id. */
    fun getCategories(): Flow<Map<String, Category>> = flow { FilesFlow(this@ModsUseCase).collect(this) }

    fun getVideosList(): Flow<List<VideosResponseEntity>> = flow { ModListFlow(this@ModsUseCase).collect(this) }

    /** Downloads the mod's zip into directory as mod.zip and emits that file. */
    fun downloadMod(directory: File, url: String): Flow<File> =
        flow { ModDownloadFlow(this@ModsUseCase, url, directory).collect(this) }

    /** Enqueues one DownloadManager download per file and emits each download id. */
    fun downloadFiles(downloadManager: DownloadManager, mod: Mod, files: List<FileParam>): Flow<Long> =
        flow { ModDownloader(this@ModsUseCase, mod, files, downloadManager)(this) }

    /** Emits whether the download with this id completed successfully. */
    fun trackDownload(downloadId: Long, downloadManager: DownloadManager): Flow<Boolean> =
        DownloadStatusFlow(downloadId, downloadManager).status()

    fun sendComplaint(text: String, id: Int, name: String?, version: String, code: Int): Flow<Unit> =
        EntryUpdateFlow(this, text, id, name, version, code).update()
}
