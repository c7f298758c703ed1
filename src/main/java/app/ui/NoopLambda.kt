/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package app.ui

object NoopLambda : () -> Unit {
    override fun invoke() {}
}
