/*
 * String callback that ignores its argument; used as the query change handler.
 */
package search.presentation

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
