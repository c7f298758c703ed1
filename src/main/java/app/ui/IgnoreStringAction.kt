/*
 * String callback that discards its argument and has no effect.
 */
package app.ui

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
