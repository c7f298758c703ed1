/*
 * Turns a possibly null throwable into a prefixed message or generic fallback text.
 */
package app.support

internal fun Throwable?.toErrorMessage() =
    (if (this != null && message != null) "ERROR: ${message}" else "Something went wrong...")
