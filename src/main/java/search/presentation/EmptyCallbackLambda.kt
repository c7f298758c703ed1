/*
 * Parameterless callback that does nothing; used as the back handler below.
 */
package search.presentation

object EmptyCallbackLambda : () -> Unit {
    override fun invoke() = Unit
}
