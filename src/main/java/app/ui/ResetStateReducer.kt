/*
 * State reducer that turns admin mode off and keeps every other field.
 */
package app.ui

object ResetStateReducer : (CategoriesScreenState) -> CategoriesScreenState {
	override fun invoke(v: CategoriesScreenState): CategoriesScreenState {
		return v.copy(isAdminEnabled = false)
	}
}
