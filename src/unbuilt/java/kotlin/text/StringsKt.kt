/*
 * Single-letter String and CharSequence extensions that forward to standard text helpers while
 * fixing arguments such as case-insensitivity, fallback values, chunk size or delimiter. Several
 * take a defaultMask whose bits replace the passed start index or ignoreCase flag with a default,
 * so callers must set the bits for the arguments they mean to omit. The substring helpers differ
 * on a missing delimiter: some return an empty string, others the whole receiver.
 */
package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import java.util.Locale

/**
 * Capitalizes the first letter of a fixed lowercase literal with the default locale's title case;
 * a non-lowercase first char would be kept as is.
 */
@Deprecated(
    message = "Use replaceFirstChar instead.",
    replaceWith = ReplaceWith("replaceFirstChar " +
            "{ if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }",
        "java.util.Locale"
    )
)
fun b(): String =
    "yandex".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
/**
 * Throws if endIndex is below startIndex or either index is outside the string.
 */
fun String.A(startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence =
    replaceRange(startIndex, endIndex, replacement)
/**
 * Throws unless the string has exactly one char.
 */
fun String.B(): Char = single()
fun CharSequence.C(vararg delimiters: Char): List<String> =
    split(*delimiters)
fun CharSequence.D(vararg delimiters: String): List<String> =
    split(*delimiters)
fun String.E(prefix: String): Boolean =
    startsWith(prefix, ignoreCase = true)
/**
 * Compares case-insensitively from startIndex, so "xABc".F("ab", 1) is true.
 */
fun String.F(prefix: String, startIndex: Int): Boolean =
    startsWith(prefix, startIndex, ignoreCase = true)
fun CharSequence.G(prefix: Char): Boolean =
    startsWith(prefix)
fun String.H(prefix: String): Boolean =
    startsWith(prefix)
fun String.I(prefix: String, startIndex: Int): Boolean =
    startsWith(prefix, startIndex)
/**
 * Returns an empty string when there is no newline.
 */
fun String.J(): String =
    substringAfter('\n', missingDelimiterValue = "")
fun String.K(
    delimiter: String
): String = substringAfter(delimiter = delimiter, missingDelimiterValue = "")
/**
 * With no '$' the whole string comes back, unlike J.
 */
fun String.L(): String =
    substringAfter('$')
fun String.M(
    delimiter: String
): String = substringAfter(delimiter)
fun String.N(): String =
    substringAfterLast('.', missingDelimiterValue = "")
/**
 * Empty when no '#' is present.
 */
fun String.O() : String =
    substringAfterLast("#", "")
fun String.P(delimiter: Char): String =
    substringAfterLast(delimiter)
fun String.Q(delimiter: Char): String =
    substringBefore(delimiter)
fun String.R(
    delimiter: String
): String = substringBefore(delimiter)
/**
 * Returns "" when there is no dot, while T returns the whole string; for "a.b.c" both give "a.b".
 */
fun String.S(): String =
    substringBeforeLast(".", "")
fun String.T(): String =
    substringBeforeLast(delimiter = ".")
fun String.U(delimiter: Char): String =
    substringBeforeLast(delimiter)
/**
 * Appends each char in order to the builder.
 */
fun CharSequence.V(collection: PersistentCollection.Builder<Char>) {
    toCollection(collection)
}
fun String.W() : CharSequence = trimEnd()
fun String.X() : String = trimMargin()
fun String.Y() : CharSequence = trimStart()
fun StringBuilder.a(vararg values: String) {
    append(*values)
}
/**
 * Splits into 16384-char pieces, the last one shorter: 40000 chars give 16384, 16384 and 7232.
 */
fun String.c(): List<String> = chunked(16 * 1024)
fun String.d(other: String, ignoreCase: Boolean): Boolean =
    contains(other, ignoreCase)
fun CharSequence.e(char: Char): Boolean =
    contains(char)
fun CharSequence.f(other: CharSequence): Boolean =
    contains(other)
/**
 * Matches ".CLASS" as well, since case is ignored.
 */
fun String.g() : Boolean =
    endsWith(".class", ignoreCase = true)
fun CharSequence.h() : Boolean =
    endsWith(".xml")
fun CharSequence.i(char: Char) : Boolean =
    endsWith(char)
fun String.j(suffix: String) : Boolean =
    endsWith(suffix)
/**
 * Two nulls are equal; one null against a string is not.
 */
fun String?.k(other: String?): Boolean =
    equals(other, ignoreCase = true)
fun String.l(other: String): Boolean =
    equals(other)
/**
 * Gives null for any index outside the string, negative ones included.
 */
fun String.m(index: Int): Char? =
    getOrNull(index)
// defaultMask bit 2 selects the default startIndex, bit 4 the default ignoreCase
fun CharSequence.n(char: Char, startIndex: Int, ignoreCase: Boolean, defaultMask: Int) : Int =
    indexOf(
        char,
        if ((defaultMask and 2) != 0) 0 else startIndex,
        if ((defaultMask and 4) != 0) false else ignoreCase
    )
fun CharSequence.o(string: String, startIndex: Int, defaultMask: Int) : Int =
    indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex)
/**
 * With bit 2 set the search starts at the last char and covers the whole string.
 */
fun CharSequence.p(char: Char, startIndex: Int, defaultMask: Int) : Int =
    lastIndexOf(char, if ((defaultMask and 2) != 0) lastIndex else startIndex)
/**
 * Without bit 2 the backward search starts at 0 and can only match there: "abab" gives 0, but 2
 * with the bit set.
 */
fun CharSequence.q(string: String, defaultMask: Int): Int =
    lastIndexOf(string, if ((defaultMask and 2) != 0) lastIndex else 0)
/**
 * Left-pads with zeros, so "7".r(3) is "007"; strings already long enough stay unchanged.
 */
fun String.r(length: Int): String =
    padStart(length, '0')
/**
 * Checks length chars of "Infinity" case-insensitively at thisOffset, so "-inf".s(1, 3) is true;
 * out-of-range spans give false.
 */
fun String.s(thisOffset: Int, length: Int) : Boolean =
    regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)
fun String.t(thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean =
    regionMatches(thisOffset, other, otherOffset, length)
fun String.u(suffix: String): String =
    removeSuffix(suffix)
/**
 * Strips the quotes only when both ends have one; "\"a" stays unchanged.
 */
fun String.v(): String =
    removeSurrounding("\"")
/**
 * Zero gives "", and a negative count throws.
 */
fun String.w(n: Int): String =
    repeat(n)
fun String.x(oldValue: String, newValue: String): String =
    replace(oldValue, newValue, ignoreCase = false)
fun String.y(oldChar: Char, newChar: Char) : String =
    replace(oldChar, newChar)
fun String.z(oldValue: String, newValue: String) : String =
    replace(oldValue, newValue)
