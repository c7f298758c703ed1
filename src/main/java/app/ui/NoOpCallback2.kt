/*
 * Stateless empty action, passed where a no-argument callback is required.
 */
package app.ui

object NoOpCallback2 : () -> Unit {
	override fun invoke() {}
}
