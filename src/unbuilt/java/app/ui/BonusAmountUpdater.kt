package app.ui

/**
 * Opens the bonus menu with the given amount already computed.
 */
internal class BonusAmountUpdater(
    private val amount: Int
) : (CategoriesState) -> CategoriesState {
    override fun invoke(state: CategoriesState): CategoriesState {
        return state.copy(showBonusMenu = true, bonusAmount = amount)
    }
}
