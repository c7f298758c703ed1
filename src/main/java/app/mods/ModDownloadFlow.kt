/*
 * Downloads a mod archive from a URL into mod.zip in the given directory, then emits that file to
 * the collector. The bytes are copied on the IO dispatcher, and a zero-byte download raises an
 * error.
 */
package app.mods

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ModDownloadFlow(
    private val repository: ModsUseCase,
    private val url: String,
    private val directory: File,
) {
    suspend fun collect(collector: FlowCollector<File>) {
        val input = repository.repository.downloadStream(url)
        input.use {
            // Any earlier mod.zip here is overwritten.
            val zipFile = File(directory, "mod.zip")
            FileOutputStream(zipFile).use {
                val bytes = withContext(Dispatchers.IO) {
                    input.copyTo(it)
                }
                Timber.d("Downloaded and saved bytes: $bytes")
                if (bytes <= 0) {
                    error("File not downloaded")
                }
                collector.emit(zipFile)
            }
        }
    }
}
