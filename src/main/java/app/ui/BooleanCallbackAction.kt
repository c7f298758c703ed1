/*
 * Wraps a Boolean callback as a no-argument action passing true.
 */
package app.ui

class BooleanCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
