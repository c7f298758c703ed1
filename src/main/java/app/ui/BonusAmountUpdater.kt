/*
 * A state reducer that opens the bonus menu with the given amount, keeping other fields.
 */
package app.ui

internal class BonusAmountUpdater(
    private val amount: Int
) : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(showBonusMenu = true, bonusAmount = amount)
    }
}
