/*
 * Deletes installed mod files by name, getting each name's folder from folderForFileName and
 * skipping names that have none. On Android Q and later it works through the storage-access tree
 * and reports a missing tree through DirErrorRef. Earlier versions delete straight from external
 * storage, but only when the resolved path stays inside the folder. Progress is reported once for
 * each name, whether or not a file was deleted.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.support.folderForFileName
import java.io.File

/**
 * Deletes previously installed mod files from the game's files directory.
 *
 * @param dirNames  names of the installed files to delete.
 * @param onDone    optional progress callback, called with the number of
 *                  names processed so far.
 */
class ModDirCleaner(
    private val dirNames: List<String>,
    private val onDone: ((Int) -> Unit)?,
    private val context: Context,
    private val manager: ModInstallTracker,
) {
    fun clean() {
        dirNames.forEachIndexed { index, name ->
            val folder = name.folderForFileName()
            if (folder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val handleError = DirErrorRef(manager)
                    val tree = DocumentFile.fromTreeUri(
                        context,
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles")
                    )
                    if (tree == null) handleError()
                    // A folder missing from the tree is created rather than skipped. If the tree
                    // itself is null, dir stays null and nothing is deleted.
                    val dir = tree?.let { it.findFile(folder)?.takeIf { child -> child.exists() } ?: it.createDirectory(folder) }
                    dir?.findFile(name)?.delete()
                } else {
                    val dir = File(
                        Environment.getExternalStorageDirectory(),
                        "Android/data/com.studio27.MelonPlayground/files/$folder"
                    )
                    val file = File(dir, name)
                    if (file.isInside(dir)) file.delete()
                }
            }
            // Counts start at one, so after the third name onDone receives 3 and the last call
            // equals dirNames.size.
            onDone?.invoke(index + 1)
        }

    }

    private fun File.isInside(base: File): Boolean =
        canonicalPath.startsWith(base.canonicalPath + File.separator)
}
