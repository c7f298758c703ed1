/*
 * Deletes the chosen mods. For each matching database entry, it removes every file from the
 * directory that folderForFileName gives for it and reports progress as a fraction of all files.
 * It then deletes the entry and drops its file names from the stored list. Android 10 and later go
 * through a DocumentFile tree, and older versions delete with java.io.File.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.data.ModDao2
import app.data.ModsDbEntity
import app.support.folderForFileName
import java.io.File
import javax.inject.Inject

class MainRepository @Inject constructor(
    private val modsDao: ModDao2,
    private val filesStorage: FilesStorage,
)  {

    fun deleteMods(context: Context, modIds: IntArray, progress: ProgressCallback) {
        // Ids with no database entry are ignored.
        val mods = modsDao.getAll().filter { entry -> entry.modId in modIds }

        val totalFiles = ArrayList<String>()
        mods.forEach {
            totalFiles.addAll(it.files)
        }

        // Every file counts toward progress, including ones with no folder. For example, mods with
        // 3 and 1 files report 0.25, 0.5, 0.75 and 1.0. With no files, progress is never called.
        var processed = 0f
        val totalSize = totalFiles.size

        for (mod in mods) {
            mod.files.forEach { file ->
                file.folderForFileName()?.let { rootDirName ->

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10+
                        val uris = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"
                        val treeUri = Uri.parse(uris)
                        val rootDir = DocumentFile.fromTreeUri(context, treeUri)
                        // Use the existing folder or create it when it is missing
                        val targetDir = rootDir?.let { root -> root.findFile(rootDirName)?.takeIf { it.exists() } ?: root.createDirectory(rootDirName) }

                        targetDir?.apply {
                            val fileEntry: DocumentFile? = this.findFile(file)
                            fileEntry?.apply {
                                this.delete()
                            }
                        }
                    } else {
                        // Android 9 and lower
                        val rootDir =
                            File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/$rootDirName")
                        val downloadFile = File(rootDir, file)
                        downloadFile.delete()
                    }
                }

                processed += 1f
                progress(processed / totalSize)
            }
            modsDao.deleteById(mod.modId)
            // The stored list is rewritten after each mod. An interruption therefore leaves the
            // already deleted mods out of it.
            filesStorage.loadList().toMutableList().also {
                it.removeAll(mod.files)
            }.apply {
                filesStorage.saveList(this)
            }
        }
    }
}
