/*
 * Maps a file or content Uri to a File by trying, in order, the file scheme, document ids, tree
 * ids, the provider's _data column, a downloads tree prefix, and finally Uri.toFile. Each step
 * returns as soon as it yields a path, and none checks that the file exists.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.core.net.toFile
import java.io.File
import timber.log.Timber

fun resolveFile(context: Context, uri: Uri): File {
    if (uri.scheme == "file") {
        uri.path?.let { return File(it) }
    }

    // 1. Document uri
    if (DocumentsContract.isDocumentUri(context, uri)) {
        val documentId = DocumentsContract.getDocumentId(uri)
        // Example: id primary:Download/a.melmod gives the external storage root plus
        // /Download/a.melmod; an id without a colon falls through to the later steps.
        val splits = documentId.split(':').toTypedArray()
        if (splits.size > 1) {
            // A "raw" id carries the whole path; a volume other than "primary" is mounted under /storage.
            if (splits[0] == "raw") return File(documentId.removePrefix("raw:"))
            if (splits[0] != "primary" && uri.authority == "com.android.externalstorage.documents") {
                return File("/storage/" + splits[0] + "/" + splits[1])
            }
            return File(Environment.getExternalStorageDirectory().absolutePath + "/" + splits[1])
        }
    }

    // 2. Tree uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.isTreeUri(uri)) {
        val id = DocumentsContract.getTreeDocumentId(uri)
        val split = id.split(':').toTypedArray()

        if (split.size > 1) {
            return File(Environment.getExternalStorageDirectory().absolutePath + "/" + split[1])
        }
    }

    // 3. Content provider uri on local storage
    var data: String? = null

    // A query failure is logged and then handled like a missing _data value.
    try {
        val cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null)
        cursor?.let {
            // Only the first column of the first row is read; an empty cursor leaves data null.
            data = if (it.moveToFirst()) it.getString(0) else null
            it.close()
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    if (data != null) {
        return File(data!!)
    } else {

        val uriString = uri.toString()
        // 4. Downloads provider tree uri
        if (uriString.contains("content://com.android.providers.downloads.documents/tree")) {
            // The path is everything after the tree prefix, taken as it appears in the Uri string.
            val externalStorageRoot = File("${uri.toString().substringAfter("content://com.android.providers.downloads.documents/tree")}")
            return externalStorageRoot
        }

        // Uri.toFile accepts only file-scheme Uris and throws for any other scheme.
        return uri.toFile()
    }
}
