/*
 * Queues one system download per mod file and emits each returned download id to the collector, in
 * the order of the items list.
 */
package app.mods

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.data.FileParam
import app.data.Mod
import app.preferences.PreferenceKeys
import app.support.folderForFileName
import app.support.readPreferenceBlocking
import app.support.withIndexPrefix
import kotlinx.coroutines.flow.FlowCollector

class ModDownloader(
    private val repository: ModsUseCase,
    private val mod: Mod,
    private val items: List<FileParam>,
    private val downloadManager: DownloadManager
) {

    suspend operator fun invoke(collector: FlowCollector<Long>) {

        val serverToken = repository.mainPreference.dataStore.readPreferenceBlocking(PreferenceKeys.serverToken).orEmpty()
        // Characters not allowed in file names are stripped and the result trimmed; for example
        // "A/B: C?" becomes "AB C".
        val modName = mod.name.replace("[\\\\/:*?\"<>|]".toRegex(), "").trim()

        items.forEach { item ->

            val request = DownloadManager.Request(Uri.parse(item.url))
            request.addRequestHeader("Authorization", "Bearer $serverToken")
            request.addRequestHeader("X-App-Platform", "Android")
            request.addRequestHeader("X-App-Version-Name", "1.4.11")
            request.addRequestHeader("X-App-Version-Code", "277")

            val folderName = item.name.folderForFileName()
            val fileName = item.name.withIndexPrefix(mod.id)

            // Each file is saved under Downloads, in a folder named after the cleaned mod name,
            // then a subfolder chosen from the file's name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Melon/$modName/$folderName/$fileName")

            val downloadId = downloadManager.enqueue(request)

            // emit suspends until the collector takes the id, so files are queued one at a time in
            // step with the consumer.
            collector.emit(downloadId)
        }
    }

}
