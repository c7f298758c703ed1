/*
 * Opens destination streams for extracted mod files and renames files after install, reporting
 * failures as analytics events. ModZipInstaller calls openDocumentStream on Android Q and later,
 * or openExternalFile on earlier versions, for each entry. It then passes the written names to
 * renameInstalledFiles. The instance also serves as the EventSink through which success and error
 * notifications are posted.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import analytics.EventSender
import app.data.FileParam
import app.events.EventQueue
import app.events.EventSink
import app.support.convertItems
import app.support.fileMd5Hex
import app.support.folderForFileName
import app.support.readMd5Hex
import app.support.withIndexPrefix
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject

/**
 * Writes installed mod files into the game's files directory and reports
 * install errors through [analytics].
 */
class ModInstallTracker @Inject constructor(
    val analytics: EventSender,
    private val events: EventQueue,
) : EventSink {

    /**
     * Exposes the injected queue so the tracker can be used wherever an EventSink is expected.
     */
    override val eventQueue: EventQueue get() = events

    /**
     * Pre-Android-Q path: write to the external-storage `Android/data` folder.
     */
    fun openExternalFile(dirName: String, fileName: String): FileOutputStream {
        val dir = File(
            Environment.getExternalStorageDirectory(),
            "Android/data/com.studio27.MelonPlayground/files/$dirName"
        )
        val destFile = File(dir, fileName)
        // Canonical paths resolve "..", so a name such as "../other/x" lands outside dir and is
        // rejected with an IOException instead of being written.
        if (!destFile.isInside(dir)) {
            throw IOException("File name leads outside the destination directory: $fileName")
        }
        // mkdirs covers folder parts inside fileName as well as dir itself. createNewFile does
        // nothing if the file exists, and FileOutputStream then truncates it. The caller must
        // close the stream.
        destFile.parentFile?.mkdirs()
        destFile.createNewFile()
        return FileOutputStream(destFile)
    }

    /**
     * Android-Q+ SAF path: navigate the Playground tree URI, create the
     * destination directory/file, and open the resulting output stream.
     */
    fun openDocumentStream(context: Context, dirName: String, fileName: String): OutputStream? {
        val handleError = DirErrorHandler(this)
        val tree = DocumentFile.fromTreeUri(
            context,
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles")
        )
        // A null tree is reported here, then also leads to the destination-dir event below, so one
        // failure logs two events.
        if (tree == null) handleError()
        // An existing folder is reused only if it still exists; otherwise it is created.
        // createDirectory may return null.
        val dir = tree?.run { findFile(dirName)?.takeIf { it.exists() } ?: createDirectory(dirName) }
        if (dir == null) {
            analytics.logEventWithParams("mod_error_install_destination_dir_unavailable")
            return null
        }
        // The return inside run exits openDocumentStream itself, so a file that could not be
        // created yields null without opening a stream.
        val destFile = dir.createFile("application/octet-stream", fileName) ?: run {
            analytics.logEventWithParams("mod_error_install_destination_file_not_created")
            return null
        }
        return context.contentResolver.openOutputStream(destFile.uri) ?: run {
            analytics.logEventWithParams("mod_error_install_destination_file_not_written")
            null
        }
    }

    /**
     * Renames installed files whose names are not among the expected ones to
     * the expected name of the file with the same MD5, prefixed with the mod id.
     */
    fun renameInstalledFiles(
        context: Context,
        modId: Int,
        installedNames: ArrayList<String>,
        expectedFiles: List<FileParam>
    ) {
        for (fileName in installedNames) {
            // Only installed names absent from the converted expected list are renamed. Names
            // already matching are left alone.
            val installedItems = expectedFiles.convertItems(modId)
            if (fileName !in installedItems) {
                val dirName = fileName.folderForFileName() ?: continue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val tree = DocumentFile.fromTreeUri(
                        context,
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles")
                    )
                    val dir = tree?.findFile(dirName)?.takeIf { it.exists() } ?: tree?.createDirectory(dirName)
                    val file = dir?.findFile(fileName)
                    if (file != null) {
                        // The first expected entry whose md5 equals the file's hash gives the new
                        // name. If no entry matches, the file keeps its name.
                        val existingItem = expectedFiles.find { it.md5 == file.readMd5Hex(context) }
                        existingItem?.let { file.renameTo(it.name.withIndexPrefix(modId)) }
                    }
                } else {
                    val dir = File(
                        Environment.getExternalStorageDirectory(),
                        "Android/data/com.studio27.MelonPlayground/files/$dirName"
                    )
                    val file = File(dir, fileName)
                    // Both the source and the rename target must resolve inside dir. Otherwise the
                    // file is skipped.
                    if (!file.isInside(dir)) continue
                    val existingItem = expectedFiles.find { it.md5 == file.fileMd5Hex() }
                    existingItem?.let {
                        val target = File(dir, it.name.withIndexPrefix(modId))
                        if (target.isInside(dir)) file.renameTo(target)
                    }
                }
            }
        }
    }

    /**
     * The trailing separator makes the base directory itself fail the check, as well as sibling
     * folders that share a name prefix.
     */
    private fun File.isInside(base: File): Boolean =
        canonicalPath.startsWith(base.canonicalPath + File.separator)

}
