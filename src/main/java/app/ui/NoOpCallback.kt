/*
 * A no-argument callback that does nothing when it is invoked.
 */
package app.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
