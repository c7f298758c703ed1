package app.ui

// Selector lambda `(Int) -> String` capturing a [ModManagerState].
class ListItemSelector(
    private val holder: ModManagerState
) : (Int) -> String {

    /**
     * `it` must be a valid index into holder.items.
     */
    override fun invoke(it: Int): String = holder.installed[it].name
}
