/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.ui

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
