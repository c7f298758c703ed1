/*
 * Reusable click handler that does nothing when it is invoked.
 */
package app.ui

object NoOpClick : () -> Unit {
    override fun invoke() {}
}
