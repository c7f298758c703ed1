/*
 * Callable that does nothing, for places that need a zero-argument action.
 */
package app.ui

class NoOpAction7 : () -> Unit { override fun invoke() = Unit }
