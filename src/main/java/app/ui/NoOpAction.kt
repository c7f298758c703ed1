/*
 * A shared callback that does nothing, and the default end action of VideoPlayerRes.
 */
package app.ui

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
