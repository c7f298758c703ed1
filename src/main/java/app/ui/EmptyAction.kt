/*
 * A shared callback that does nothing when invoked, for required no-argument actions.
 */
package app.ui

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
