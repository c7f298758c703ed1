/*
 * Provides one shared function object that does nothing when invoked.
 */
package pay.presentation

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
