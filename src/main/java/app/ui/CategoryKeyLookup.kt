package app.ui

/**
 * Maps an index to the category key at that position.
 */
class CategoryKeyLookup(
    private val viewState: CategoriesScreenState,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the key count.
     */
    override fun invoke(it: Int): Any =
        viewState.categories.keys.elementAt(it)
}
