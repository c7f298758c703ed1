/*
 * A no-argument side effect whose invocation has no effect.
 */
package app.ui

object NoOpSideEffect : () -> Unit {
    override fun invoke() {}
}
