/*
 * Wraps standard File reads, writes and an image_cache child resolve.
 */
package kotlin.io

import java.io.File

fun File.a(): List<String> = readLines()
fun File.b(): String = readText()
fun File.c(): File = resolve("image_cache")
fun File.d(text: String) { writeText(text) }
