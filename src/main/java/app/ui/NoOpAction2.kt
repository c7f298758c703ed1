/*
 * A shared callback that does nothing when invoked, for required no-argument actions.
 */
package app.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
