/*
 * Completes a purchase only for the main subscription. It sends a success event, clears pending
 * purchases and then sends results; other products are ignored.
 */
package pay.presentation

import app.billing.ProductType
import app.billing.PurchasedProduct
import app.events.sendResults

suspend fun PurchaseSuccessHandler(
    state: PurchasedProduct,
    viewModel: SubscriptionViewModel,
) {
    if (state.product == ProductType.MainSubscription) {
        viewModel.eventSender.send("subscription_purchase_success")
        viewModel.purchaseStorage.clearPending()
        viewModel.sendResults()
    }
}
