/*
 * Singleton click handler that does nothing; the default for EmptyToolbar's onClick.
 */
package app.ui.toolbar

object NoOpAction : () -> Unit {
    override fun invoke()=Unit
}
