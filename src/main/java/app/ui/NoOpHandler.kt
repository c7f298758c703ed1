/*
 * Empty () -> Unit singleton, used where nothing should happen on invoke.
 */
package app.ui

object NoOpHandler : () -> Unit {
	override fun invoke() {}
}
