/*
 * State reducer that sets isFirstLaunch to false on a copied CategoriesScreenState.
 */
package app.ui

object ClearStateUpdate2 : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(b: CategoriesScreenState) = b.copy(isFirstLaunch = false)
}
