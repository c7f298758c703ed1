/*
 * Groups strings by themselves, so eachCount on [a, a, b] gives a=2, b=1.
 */
package app.game

import kotlin.collections.Grouping

class StringGrouping(list: ArrayList<String>) : Grouping<String, String> {
    private val items: Iterable<String> = list
    override fun keyOf(element: String) = element
    override fun sourceIterator(): Iterator<String> = items.iterator()
}
