/*
 * Binds a Mod to a callback, turning it into a no-argument action.
 */
package app.ui

import app.data.Mod

class InvokeWithValueAction(
	val callback: (Mod) -> Unit,
	val value: Mod
) : () -> Unit {
	override fun invoke() {
		callback(value)
	}
}
