/*
 * File helpers that compute a streamed MD5 hex digest or wrap the file as a multipart form part
 * for upload.
 */
package app.support

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSource
import okio.HashingSink
import okio.blackholeSink
import okio.buffer
import okio.source
import java.io.File
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
fun File.fileMd5Hex(): String = source().buffer().use { source: BufferedSource ->
    HashingSink.md5(blackholeSink()).use { sink: HashingSink ->
        source.readAll(sink)

        sink.hash
    }.hex()
}

fun File.toMultipartPart(
    fieldName: String,
    mimeType: String,
) = this.asRequestBody(mimeType.toMediaTypeOrNull())
    .run {
        // Inside run the receiver is the request body, so name resolves to the file's name. A
        // malformed mime type gives a body with no content type.
        MultipartBody.Part.createFormData(
            name = fieldName,
            filename = name,
            body = this,
        )
    }
