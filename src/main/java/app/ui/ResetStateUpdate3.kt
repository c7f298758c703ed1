/*
 * State reducer that resets bonusDownloadId to 0L on a copied CategoriesScreenState.
 */
package app.ui

object ResetStateUpdate3 : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(b: CategoriesScreenState) = b.copy(bonusDownloadId = 0L)
}
