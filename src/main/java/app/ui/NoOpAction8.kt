/*
 * A shared callback object that does nothing when invoked.
 */
package app.ui

internal object NoOpAction8 : Function0<Unit> {
    override fun invoke() {
    }
}
