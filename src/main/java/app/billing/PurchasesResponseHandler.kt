/*
 * Logs each query-purchases result, then passes the result and purchase list on to the owner's
 * onPurchasesUpdated.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import timber.log.Timber

class PurchasesResponseHandler(val owner: BillingManager) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        Timber.d("queryPurchasesAsync: ${billingResult.debugMessage}; $purchases")
        // Queried purchases reach the owner through the same method and argument shape as purchase
        // updates.
        owner.onPurchasesUpdated(billingResult, purchases)
    }
}
