/*
 * Branches on the request type. A ConsumeRequest calls verifySubscription on the main API, while a
 * PurchaseRequest builds ConsumeParams from the token and consumes through the billing client.
 * Both branches share a single try block.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import timber.log.Timber

/**
 * Sends the server the token to verify a subscription, or consumes an in-app purchase.
 * Failures are logged and not rethrown.
 */
internal suspend fun verifyPurchaseJob(
    purchase: ProductRequest,
    session: BillingManager,
    purchaseToken: String
) {
    val productId = purchase.productId

    try {
        when (purchase) {
            is ProductRequest.ConsumeRequest -> {
                Timber.d("verifySubscription $productId")

                session.mainApi.verifySubscription(
                    id = productId,
                    token = purchaseToken
                )
            }
            is ProductRequest.PurchaseRequest -> {
                Timber.d("verifyInApp $productId")

                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build()

                // consumePurchase is the suspending billing-ktx extension, so the job waits here
                // for the consume to finish; its returned result is not read.
                session.billingClient.consumePurchase(consumeParams)
            }
        }
    } catch (e: Exception) {
        // Every Exception ends here, including CancellationException, which is logged and then the
        // function returns normally.
        Timber.e(e)
    }
}
