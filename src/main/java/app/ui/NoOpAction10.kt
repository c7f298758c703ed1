/*
 * A shared no-argument action whose invocation does nothing at all.
 */
package app.ui

object NoOpAction10 : () -> Unit {
    override fun invoke() {
    }
}
