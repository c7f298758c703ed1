/*
 * A shared callback that does nothing, and the default end action of VideoPlayer.
 */
package app.ui

internal object NoOpCallback : () -> Unit {
  override fun invoke() = Unit
}
