/*
 * A String callback with an empty body, so the value is discarded.
 */
package app.ui

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
