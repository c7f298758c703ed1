/*
 * An Int callback with an empty body, so the value is discarded.
 */
package app.ui

object IgnoreIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
