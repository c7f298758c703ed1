/*
 * A callback with no arguments that does nothing when invoked.
 */
package app.ui

object ModsScreenCallback11 : () -> Unit {
    override fun invoke(): Unit = Unit
}
