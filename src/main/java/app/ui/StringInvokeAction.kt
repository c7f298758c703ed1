/*
 * Binds a fixed string to a one-argument callback, giving a no-argument action.
 */
package app.ui

class StringInvokeAction(private val callback: (String) -> Unit, private val data: String) : () -> Unit {
	override fun invoke() {
		callback(data)
	}
}
