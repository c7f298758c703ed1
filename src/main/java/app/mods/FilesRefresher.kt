/*
 * Scans one directory for each FileFilter value under the app's external files location and
 * collects the names of the entries it finds. It then saves the combined list to FilesStorage. On
 * Android 10 and later it uses a DocumentFile tree built from a fixed tree URI, and creates
 * directories that are missing. Older versions read the filesystem directly.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesRefresher @Inject constructor(
       private val filesStorage: FilesStorage
){

    /**
     * Runs on the IO dispatcher. Names keep the FileFilter declaration order, and duplicates
     * across directories are kept.
     */
    suspend fun refresh(context: Context) = withContext(Dispatchers.IO) {
        val result = mutableListOf<String>()
        FileFilter.values().forEach {
            val path = it.dirName


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+
                val uris = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"
                val treeUri = Uri.parse(uris)
                val rootDir = DocumentFile.fromTreeUri(context, treeUri)
                // Use the existing folder or create it when it is missing
                val targetDir = rootDir?.let { root -> root.findFile(path)?.takeIf { it.exists() } ?: root.createDirectory(path) }

                // Entries whose name is null are skipped.
                targetDir?.run {
                    listFiles().forEach { file->
                        file.name?.apply { result.add(this) }
                    }
                }
            } else {
                // Android 9 and lower
                val rootDir = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/$path")
                // listFiles returns null when the directory is missing or unreadable, so that
                // filter adds nothing.
                rootDir.listFiles()?.forEach { file->
                    result.add(file.name)
                }
            }

        }
        filesStorage.saveList(result)
    }
}
