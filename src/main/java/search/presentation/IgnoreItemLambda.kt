/*
 * Mod callback that ignores its argument; used as the item click handler.
 */
package search.presentation

import app.data.Mod

object IgnoreItemLambda : (Mod) -> Unit{
    override fun invoke(p1: Mod) = Unit
}
