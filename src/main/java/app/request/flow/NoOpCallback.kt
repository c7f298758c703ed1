/*
 * Another zero-argument function whose invoke body is empty, matching NoOpAction's behaviour.
 */
package app.request.flow

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
