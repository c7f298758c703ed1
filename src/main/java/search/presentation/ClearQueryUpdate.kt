/*
 * Returns a copy of the state with only the query emptied.
 */
package search.presentation

object ClearQueryUpdate: (SearchState) -> SearchState {
	override fun invoke(state: SearchState): SearchState =
		state.copy(
			query = ""
		)
}
