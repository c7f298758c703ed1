/*
 * Returns a copy of the categories state with showUninstallDialog set to false and every other
 * field unchanged.
 */
package app.ui

internal object DefaultStateReducer2 : (CategoriesScreenState) -> CategoriesScreenState {
	override fun invoke(oldState: CategoriesScreenState): CategoriesScreenState {
		val newState = oldState.copy(
			showUninstallDialog = false,
		)
		return newState
	}
}
