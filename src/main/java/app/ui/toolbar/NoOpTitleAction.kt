/*
 * Singleton do-nothing handler, used as TitledToolbar's default onClick value.
 */
package app.ui.toolbar

object NoOpTitleAction : () -> Unit {
    override fun invoke()=Unit
}
