/*
 * A no-op callback; invoking it has no effect.
 */
package app.ui

private object EmptyAction5 : () -> Unit {
	override fun invoke() {
	}
}
