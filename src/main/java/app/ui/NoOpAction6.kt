/*
 * Action that does nothing when invoked and holds no state.
 */
package app.ui

object NoOpAction6 : () -> Unit {
    override fun invoke() {}
}
