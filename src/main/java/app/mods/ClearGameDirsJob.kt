/*
 * Empties, for each FileFilter entry, the subfolder named by its dirName in the game's external
 * files directory. From Android Q on it works through a DocumentFile tree; before that it uses
 * java.io.File.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Cleans the game's data directories for all file filter types.
 */
class ClearGameDirsJob(private val context: Context, private val handler: ModInstallTracker) {
    fun clearGameDirs() {
        FileFilter.entries.forEach { fileFilter ->
            val dirName = fileFilter.dirName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val onDirError = DirErrorHandler(handler)
                val treePath = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"
                val root = DocumentFile.fromTreeUri(context, Uri.parse(treePath))
                // A null root calls the error handler and skips only this filter, and the loop
                // goes on with the next entry.
                if (root == null) {
                    onDirError()
                    return@forEach
                }
                var documentFile: DocumentFile? = root.findFile(dirName)
                // A missing folder is created, so the listing below finds it empty; if creation
                // returns null, the safe calls skip the deletion.
                if (documentFile == null || documentFile.exists().not()) {
                    documentFile = root.createDirectory(dirName)
                }
                documentFile?.listFiles()?.forEach { it.delete() }
            } else {
                // A missing folder gives a null listing, so nothing is deleted here, and the
                // results of delete are ignored.
                File(
                    Environment.getExternalStorageDirectory(),
                    "Android/data/com.studio27.MelonPlayground/files/$dirName"
                ).listFiles()?.forEach { it.delete() }
            }
        }
    }
}
