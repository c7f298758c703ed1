package melon.mods.start

import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** A purchase of [productId] as Play reports it: bought, not yet acknowledged. */
fun purchase(productId: String, quantity: Int) = Purchase(
    """{"orderId":"GPA.$productId","packageName":"melon.mods","productId":"$productId","purchaseTime":1,""" +
        """"purchaseState":0,"purchaseToken":"token-$productId","quantity":$quantity,"acknowledged":false}""",
    "",
)

/** Hands [purchase] to the app's purchase listener, as Play does once it is bought. */
fun BillingManager.hand(purchase: Purchase) = onPurchasesUpdated(
    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
    listOf(purchase),
)
