/*
 * Converts lists of strings or file parameters into new ArrayLists, holding either prefixed names
 * or md5 values.
 */
package app.support

import app.data.FileParam

internal fun ArrayList<String>.convertStrings(
    incognito: Int,
) = map { str -> str.withIndexPrefix(incognito) }.let(::ArrayList)

internal fun List<FileParam>.convertItems(
    incognito: Int,
) = map { fileParam -> fileParam.name.withIndexPrefix(incognito) }.let(::ArrayList)

internal fun List<FileParam>.extractValues() = map(FileParam::md5).let(::ArrayList)
