/*
 * String helpers: index-prefixed names, plain-text OkHttp request bodies, and a case-insensitive
 * map from mod or save extensions to folder names.
 */
package app.support

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Example: "a".withIndexPrefix(2) gives "2_a".
 */
internal fun String.withIndexPrefix(i: Int) = "${i}_$this"

internal fun String.toTextRequestBody() = toRequestBody("text/plain".toMediaTypeOrNull())

internal fun String.folderForFileName(): String? {
    val file = lowercase()
    return if (file.endsWith(".melmod")) {
        "Mods"
    } else if (file.endsWith(".melsave")) {
        "Saves"
    } else {
        null
    }
}
