/*
 * A singleton no-argument callback; invoking it has no effect.
 */
package app.ui

object NoOpCallback3 : () -> Unit {
    override fun invoke() {
    }
}
