/*
 * Computes the MD5 of a document's content as a lowercase hex string by streaming all of its bytes
 * through a hashing sink that discards them.
 */
package app.support

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import okio.BufferedSource
import okio.HashingSink
import okio.blackholeSink
import okio.buffer
import okio.source
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Will read the entire document to calculate Hash, don't use it on main thread
 * */
@Throws(FileNotFoundException::class)
fun DocumentFile.readMd5Hex(
    context: Context,
): String {
    // When the resolver gives a null stream, the call returns early and does no hashing.
    val stream = context.contentResolver.openInputStream(uri) ?: return ""

    return stream.use { input: InputStream ->
        input.source().buffer().use { source: BufferedSource ->
            HashingSink.md5(blackholeSink()).use { sink: HashingSink ->
                source.readAll(sink)

                sink.hash
            }.hex()
        }
    }
}
