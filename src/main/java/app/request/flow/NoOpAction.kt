/*
 * Zero-argument function object that does nothing when invoked, for required callbacks.
 */
package app.request.flow

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
