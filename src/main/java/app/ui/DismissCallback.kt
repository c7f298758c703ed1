/*
 * Turns a Boolean result callback into a no-argument dismissal that reports false.
 */
package app.ui

class DismissCallback(private val onResult: (Boolean) -> Unit): () -> Unit {
    override fun invoke() = onResult(false)
}
