/*
 * Copies all of input into output and returns the number of bytes copied; it closes neither
 * stream.
 */
package app.mods

import java.io.InputStream
import java.io.OutputStream

class StreamCopier(private val input: InputStream, private val output: OutputStream) {

    suspend operator fun invoke() = input.copyTo(output)
}
