/*
 * Extracts matching entries from a mod zip into the game's files folder. Each entry is written
 * under a name prefixed with the mod id, then handed to ModInstallTracker for MD5-based renaming.
 * Outcomes are reported through the tracker's analytics and event posting, and through the
 * onSuccess or onError callbacks.
 */
package app.mods

import android.content.Context
import android.os.Build
import app.R
import app.data.FileParam
import app.events.postError
import app.events.postSuccessRes
import app.support.folderForFileName
import app.support.toErrorMessage
import app.ui.ErrorCode
import app.ui.MainNavRoutes
import timber.log.Timber
import java.io.File
import java.io.OutputStream
import java.util.zip.ZipFile

/**
 * Installs a (possibly filtered) zip of mod files into the Melon Playground files directory
 * and renames the extracted files to their MD5-matched expected names.
 *
 * @param onSuccess called with the context after a successful install.
 * @param onError   called with the context when the install fails.
 */
class ModZipInstaller(
    private val zipFile: File,
    private val manager: ModInstallTracker,
    private val context: Context,
    private val modId: Int,
    private val files: List<FileParam>,
    private val onSuccess: (Context) -> Unit,
    private val modName: String,
    private val onError: (Context) -> Unit,
    private val filter: FileFilter,
) {
    fun install() {
        try {
            val installedFiles = arrayListOf<String>()
            ZipFile(zipFile).use { zf ->
                for (entry in zf.entries()) {
                    Timber.d("Installing file " + entry.name)
                    // Entries without a recognised folder, such as directories or stray files, are
                    // skipped entirely.
                    val dirName = entry.name.folderForFileName() ?: continue
                    Timber.d("Destination directory is $dirName")
                    // FileFilter.ALL keeps every foldered entry. Any other filter keeps only
                    // entries in its own dirName.
                    if (filter != FileFilter.ALL) {
                        if (dirName != filter.dirName) continue
                    }
                    // For example, modId 7 and entry "a.bin" give "7_a.bin".
                    val fileName = "${modId}_${entry.name}"
                    Timber.d("Destination file name is $fileName")

                    // Open the output stream
                    val outputStream: OutputStream =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // A null stream ends install at once through onError. Files written
                            // earlier stay in place and are not renamed, and use still closes the
                            // zip.
                            manager.openDocumentStream(context, dirName, fileName)
                                ?: return onError.invoke(context)
                        } else {
                            manager.openExternalFile(dirName, fileName)
                        }

                    // Copy the entry into the destination
                    val inputStream = zf.getInputStream(entry)
                    // Nesting closes both streams after the copy, even if it throws.
                    inputStream.use { input ->
                        outputStream.use { output -> input.copyTo(output) }
                    }

                    installedFiles.add(fileName)
                }
            }
            // If nothing was extracted, the zip is treated as incorrect and neither onSuccess nor
            // onError is called.
            if (installedFiles.size > 0) {
                manager.renameInstalledFiles(context, modId, installedFiles, files)
                manager.postSuccessRes(R.string.notification_mod_installed)
                manager.analytics.logEventWithParams("mod_install_success")
                onSuccess.invoke(context)
            } else {
                MainNavRoutes.errorRoute(manager, ErrorCode.INSTALL_INCORRECT)
                manager.analytics.logEvent(
                    "mod_error_install_incorrect_zip",
                    mapOf("name" to modName, "id" to modId)
                )
            }
        } catch (e: Exception) {
            // Any exception, including the IOException for a path outside the folder, calls
            // onError, is logged, and is posted to the event queue.
            onError.invoke(context)
            Timber.e(e)
            manager.analytics.logEvent(
                "mod_error_install",
                mapOf(
                    "error" to e.toErrorMessage(),
                    "name" to modName,
                    "id" to modId,
                )
            )
            manager.postError(e)
        }

    }
}
