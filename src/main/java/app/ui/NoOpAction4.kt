/*
 * Shared do-nothing callback for any place that needs a () -> Unit.
 */
package app.ui

object NoOpAction4 : () -> Unit {
	override fun invoke() {}
}
