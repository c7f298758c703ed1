/*
 * A state reducer that replaces the checked list with the given page numbers.
 */
package app.ui

internal class ListStateUpdater(private val pageNumbers: List<Int>)
    : (ModManagerState) -> ModManagerState {
    override fun invoke(state: ModManagerState): ModManagerState {
        return state.copy(checked = pageNumbers)
    }
}
