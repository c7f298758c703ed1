/*
 * Shared no-argument callback whose invocation does nothing.
 */
package app.ui

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
