/*
 * Another no-argument callback whose invocation has no effect.
 */
package app.ui

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
