package app.ui

// Selector lambda `(Int) -> String` capturing a [ModsState].
class ListItemSelector(
    private val holder: ModsState
) : (Int) -> String {

    /**
     * `it` must be a valid index into holder.items.
     */
    override fun invoke(it: Int): String = holder.items[it].name
}
