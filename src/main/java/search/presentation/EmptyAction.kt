/*
 * No-op callback object for slots that need a () -> Unit.
 */
package search.presentation

object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
