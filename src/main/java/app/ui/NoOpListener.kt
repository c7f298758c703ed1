/*
 * Do-nothing listener object that ignores each call made to it.
 */
package app.ui

object NoOpListener : () -> Unit {
	override fun invoke() {}
}
