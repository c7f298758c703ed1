/*
 * Finds mod files already sitting in the game's mods and saves folders by comparing MD5 hashes,
 * gives them names prefixed with the mod id, and stores each changed mod in the database. Each
 * folder is listed once into filesInDir. Entries are removed from that list as they are handled,
 * so later mods do not match them again. On API 29 and later the folder is reached through a
 * DocumentFile tree, and on older versions through a plain File path. A preference flag is set
 * after the pass, and the files are refreshed only if some name changed.
 */
package app.mods

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.data.FileParam
import app.data.ModDao2
import app.data.ModsDbEntity
import app.preferences.AppPreferences
import app.preferences.PreferenceKeys
import app.support.convertItems
import app.support.extractValues
import app.support.fileMd5Hex
import app.support.readMd5Hex
import app.support.withIndexPrefix
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ModFilesRenamer @Inject constructor(
    private val modsStorage: ModsStorage,
    private val modsDao: ModDao2,
    private val mainPreference: AppPreferences,
    filesStorage: FilesStorage
) {

    /**
     * Built from the injected FilesStorage and used only once, after all folders have been
     * processed.
     */
    private val filesRefresher = FilesRefresher(filesStorage)

    suspend fun renameFiles(context: Context) {

        // With no mods loaded the method returns at once, without setting the renamed flag.
        if (modsStorage.getMods().isNotEmpty()) {

            Timber.d("renameFiles: start")

            // Q is API 29; from that level on, the folder is opened through the storage access
            // framework instead of File.
            val scopedStorageEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

            // Collects the new names from both folders; only whether it is empty is used, to
            // decide on a refresh.
            val changedMods = arrayListOf<String>()

            // The two filters are handled in turn: dirName picks the folder and pattern selects
            // which mod files belong to it.
            arrayOf(FileFilter.MODS, FileFilter.SAVES).forEach { fileFilter ->

                val filesInDir = arrayListOf<FileParam>()

                if (scopedStorageEnabled) {

                    val treeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"
                    val path = fileFilter.dirName

                    val parentDocument = DocumentFile.fromTreeUri(context, Uri.parse(treeUri))

                    var targetDocument = parentDocument?.findFile(path)

                    // A missing folder is created, so an empty one is listed; if the tree cannot
                    // be opened everything stays null and filesInDir stays empty.
                    if (targetDocument == null || !targetDocument.exists()) targetDocument = parentDocument?.createDirectory(path)

                    // Entries without a name are skipped; each kept entry is paired with the MD5
                    // hex of its content.
                    targetDocument?.listFiles()?.forEach { document ->
                        document.name?.let { name -> filesInDir.add(FileParam(name, document.readMd5Hex(context))) }
                    }

                } else {

                    val path = "Android/data/com.studio27.MelonPlayground/files/${fileFilter.dirName}"

                    val targetFolder = File(Environment.getExternalStorageDirectory(), path)

                    // listFiles gives null when the folder is missing or unreadable, which leaves
                    // filesInDir empty.
                    targetFolder.listFiles()?.forEach { file ->
                        filesInDir.add(FileParam(file.name, file.fileMd5Hex()))
                    }
                }

                if (filesInDir.isNotEmpty()) {

                    modsStorage.getMods().forEach { mod ->

                        val filesToCheck = mod.files.filter { it.name.lowercase().contains(fileFilter.pattern) }

                        if (filesToCheck.isNotEmpty()) {

                            // All of the mod's files are present on disk: give them names prefixed with the mod id
                            if (filesInDir.extractValues().containsAll(filesToCheck.extractValues())) {

                                // This counts the mod's matching files, not the files actually
                                // renamed, and is only logged.
                                val filesRenamed = filesToCheck.size

                                Timber.d("renameModsFiles: ${mod.id} -> ${mod.name} -> $filesRenamed")

                                val modifiedFiles = arrayListOf<String>()
                                filesToCheck.forEach { modFile ->

                                    val modifiedName = modFile.name.withIndexPrefix(mod.id)
                                    // The disk file is found by hash, not by name, so a file
                                    // already renamed still matches; if no hash matches, this mod
                                    // file is skipped.
                                    filesInDir.firstOrNull { it.md5 == modFile.md5 }?.let { file ->
                                        if (modifiedName != file.name) {
                                            // The folder document is looked up again for each
                                            // rename, created if missing, and the file is then
                                            // found by its current name.
                                            if (scopedStorageEnabled) {
                                                val treeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.studio27.MelonPlayground%2Ffiles"
                                                val path = fileFilter.dirName
                                                var parentDocument = DocumentFile.fromTreeUri(context, Uri.parse(treeUri))
                                                var targetDocument = parentDocument?.findFile(path)
                                                if (targetDocument == null || !targetDocument.exists()) targetDocument = parentDocument?.createDirectory(path)
                                                parentDocument = targetDocument
                                                val document = parentDocument?.findFile(file.name)
                                                val renamed = document?.renameTo(modifiedName)
                                                // Only a successful rename records the name and
                                                // consumes the file; otherwise it stays in
                                                // filesInDir and can match a later mod.
                                                if (renamed == true) {
                                                    modifiedFiles.add(modifiedName)
                                                    filesInDir.remove(file)
                                                }
                                            } else {
                                                val parenFile = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/${fileFilter.dirName}")
                                                File(parenFile, file.name).renameTo(File(parenFile, modifiedName))
                                                modifiedFiles.add(modifiedName)
                                                filesInDir.remove(file)
                                            }
                                        } else {
                                            // The name already carries the prefix, so nothing is
                                            // renamed, but the file is consumed so no other mod
                                            // claims it.
                                            filesInDir.remove(file)
                                        }
                                    }
                                }
                                // The row is written only when at least one name changed, and it
                                // holds the mod's whole file list converted with its id.
                                if (modifiedFiles.isNotEmpty()) {
                                    modsDao.insert(ModsDbEntity(mod.id, mod.name, mod.files.convertItems(mod.id)))
                                    changedMods.addAll(modifiedFiles)
                                }
                            }
                        }
                    }
                }
            }

            Timber.d("renameFiles: finish")
            // Set once both folders are scanned, even when nothing was renamed.
            mainPreference.put(PreferenceKeys.isFilesRenamedWithPrefix, true)

            // A refresh runs only if at least one file got a new name.
            if (changedMods.isNotEmpty()) filesRefresher.refresh(context)

        }
    }
}
