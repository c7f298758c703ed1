/*
 * A shared function object with no arguments that does nothing and returns Unit.
 */
package app.ui

internal object UnitProvider : () -> Unit {
  override fun invoke() = Unit
}
