/*
 * Binds a fixed string to a callback, giving a no-argument action.
 */
package app.ui

class StringCallback2(private val callback: (String) -> Unit, private val text: String) : () -> Unit { override fun invoke() = callback(text) }
