package app.ui

/**
 * State reducer that swaps in a new page number list, leaving all other fields as they were.
 */
internal class ListStateUpdater(private val pageNumbers: List<Int>)
    : (ModsState) -> ModsState {
    override fun invoke(state: ModsState): ModsState {
        return state.copy(pageNumbers = pageNumbers)
    }
}
