/*
 * No-argument action that passes its captured text to the given click callback.
 */
package app.ui

class ClickTextAction(private val onClick: (String) -> Unit, private val text: String) : () -> Unit {
    override fun invoke() {
        onClick(text)
    }
}
