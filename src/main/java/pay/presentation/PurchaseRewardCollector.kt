/*
 * Credits coins for a finished purchase. It matches the product ID to a loaded store item, raises
 * the reward alert, adds the coins to the balance and reports the order.
 */
package pay.presentation

import app.billing.PurchasedProduct
import app.billing.StoreItem

class PurchaseRewardCollector(
    private val viewModel: InAppViewModel
) {

    suspend fun emit(input: PurchasedProduct) {
        val productName = input.product.request.productId
        val storeItem =
            viewModel.state.items.firstOrNull { it.product?.request?.productId == productName }
        storeItem ?: return
        // For example, a type amount of 100 bought with quantity 3 credits 300.
        val amount = storeItem.type.amount * input.quantity
        viewModel.updateState(
            CoinsUpdate(amount)
        )
        viewModel.coinsDelegate.addCoins(amount)
        if (!input.orderId.isNullOrEmpty()) {
            val orderId = input.orderId
            viewModel.sender.sendPurchase(productName, orderId)
        }
    }
}
