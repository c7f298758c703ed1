/*
 * Wraps the Play Billing client as a singleton BillingRepository that connects on demand, queries
 * product details, launches purchase flows and turns purchase updates into verification jobs and
 * PurchasedProduct events. Each public suspend method first calls awaitConnection, and then works
 * through the billing client. Purchase outcomes arrive later through onPurchasesUpdated, which
 * filters the purchases and starts verifyPurchaseJob on IO coroutines. The connected and
 * verifyInAppsOnly flags are mutable state read by both the listener callback and these
 * coroutines.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.data.MainApi
import app.state.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

@Singleton
class BillingManager @Inject constructor(
    context: Context,
    val mainApi: MainApi,
) : BillingRepository {
    /**
     * When true, awaitConnection returns at once without starting a new connection.
     */
    internal var connected = false
    /**
     * Set after an ITEM_ALREADY_OWNED result and cleared by the next OK update, which then
     * verifies only one-time products and emits no events.
     */
    private var verifyInAppsOnly = false

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent purchase
     * event.
     */
    private val purchaseEventFlow = MutableSharedFlow<PurchasedProduct>(replay = 1)
    /**
     * Every purchase update from the billing client is routed to onPurchasesUpdated.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(::onPurchasesUpdated)
        .enablePendingPurchases()
        .build()

    override suspend fun purchase(activity: Activity, product: ProductType) {
        awaitConnection()
        val products = listOf(product)
        // Only one product is requested, so first() takes its details; queryProductDetails already
        // throws on an empty result.
        val productDetails = queryProductDetails(products).first()
        // One-time products need no offer token, subscriptions use the first offer
        val productDetailsParamsList = when (product.request) {
            is ProductRequest.PurchaseRequest -> listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .build(),
            )

            else -> {
                // Subscriptions always use the first offer, and having no offer ends the purchase
                // with an IllegalArgumentException.
                val offer = productDetails.subscriptionOfferDetails?.firstOrNull()
                requireNotNull(offer) { "Offers is empty" }
                listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offer.offerToken)
                        .build(),
                )
            }
        }
        val params = productDetailsParamsList
            .let {
                BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(it)
                    .setIsOfferPersonalized(true)
                    .build()
            }

        // An OK code here only means the flow was shown; the purchase outcome arrives later in
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        require(result.responseCode == BillingClient.BillingResponseCode.OK) {
            "launchBillingFlow: ${result.debugMessage}"
        }
    }

    /**
     * true queries subscriptions and false queries one-time products; results go to
     * PurchasesResponseHandler rather than being returned.
     */
    override suspend fun updateSubscription(subscription: Boolean) {
        val productType =
            if (subscription) BillingClient.ProductType.SUBS
            else BillingClient.ProductType.INAPP
        awaitConnection()
        val params = QueryPurchasesParams
            .newBuilder()
            .setProductType(productType)
            .build()

        billingClient.queryPurchasesAsync(params, PurchasesResponseHandler(this))
    }

    override suspend fun fetchProductDetails(
        products: List<ProductType>,
    ): List<ProductItem> {
        awaitConnection()
        val productDetails = queryProductDetails(products)
        return productDetails.map { productDetail ->
            val product = ProductLookup.fromSku(productDetail.productId)
            // Builds a price and period pair: one-time products get "" as the period so only a
            // missing price fails, while subscriptions read the first pricing phase of the first
            // offer.
            val offer = productDetail.run {
                when (product.request) {
                    is ProductRequest.PurchaseRequest ->
                        oneTimePurchaseOfferDetails?.formattedPrice to ""

                    else ->
                        subscriptionOfferDetails?.firstOrNull()
                            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                            .let { it?.formattedPrice to it?.billingPeriod }
                }
            }

            Timber.d("price = ${offer.first}, period = ${offer.second}")
            // For example, a one-time product priced "$1.99" yields PricedProduct(product,
            // "$1.99", ""), and a subscription with no offers yields (null, null) and so
            // ProductError.
            offer.let { (price, period) ->
                if (price != null && period != null)
                    ProductItem.PricedProduct(product, price, period)
                else ProductItem.ProductError(product)
            }
        }
    }

    override val purchaseEvents: Flow<PurchasedProduct>
        get() = purchaseEventFlow.filterNotNull()

    private suspend fun awaitConnection() {
        if (connected) return

        // If setup takes longer than one minute, withTimeout cancels the wait and throws
        // TimeoutCancellationException to the caller.
        withTimeout(1.toDuration(DurationUnit.MINUTES)) {
            // The listener resumes once: on an OK setup, or with the failure or disconnect, which
            // reaches the caller's flow as its error.
            suspendCancellableCoroutine { coroutine ->
                billingClient.startConnection(BillingStateListener(coroutine, this@BillingManager))
            }
        }
    }

    /**
     * Builds a single query for all products, mapping ConsumeRequest to SUBS and PurchaseRequest
     * to INAPP, and returns the details only when the result is non-empty.
     */
    private suspend fun queryProductDetails(
        products: List<ProductType>,
    ): List<ProductDetails> {
        val params = products
            .map {
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it.request.productId)
                    .setProductType(
                        when (it.request) {
                            is ProductRequest.ConsumeRequest -> BillingClient.ProductType.SUBS
                            is ProductRequest.PurchaseRequest -> BillingClient.ProductType.INAPP
                        },
                    )
                    .build()
            }
            .let {
                QueryProductDetailsParams
                    .newBuilder()
                    .setProductList(it)
                    .build()
            }

        // This is the suspending extension from the billing KTX library, so the caller's coroutine
        // waits here for the response.
        val result = billingClient.queryProductDetails(params)
        val billingResult = result.billingResult
        // Any non-OK response code is thrown as IllegalArgumentException, and the message includes
        // both the code and the debug text.
        require(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            "Products details return not ok: (${billingResult.responseCode}) ${billingResult.debugMessage}"
        }

        return result.productDetailsList.let {
            requireNotNull(it) { "No products info list" }
            require(it.isNotEmpty()) { "Empty products list" }

            it.also {
                Timber.d("getProductDetails: ${billingResult.debugMessage}; $it")
            }
        }
    }

    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The flag is cleared before verifying, so only this one update runs in the
                // in-app-only mode.
                if (verifyInAppsOnly) {
                    Timber.d("Verify only in-apps")
                    verifyInAppsOnly = false
                    // Re-verifies owned one-time products whether or not they are acknowledged,
                    // and emits no events.
                    verifyPurchases(purchases, false) { _, melonProduct ->
                        melonProduct.request is ProductRequest.PurchaseRequest
                    }
                } else {
                    Timber.d("Verify only not acknowledged")
                    // Verifies only unacknowledged purchases, but still emits an event for every
                    // product in the update.
                    verifyPurchases(purchases, true) { purchase, _ ->
                        !purchase.isAcknowledged
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("Payment cancelled")
            }

            // The item is already owned, so this re-queries one-time purchases off the main
            // thread.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                CoroutineScope(Dispatchers.IO).launch {
                    updateSubscription(subscription = false)
                    // updateSubscription only issues the asynchronous query, so this flag is set
                    // after the query has started rather than after its result arrives.
                    verifyInAppsOnly = true
                }
            }

            else -> {
                Timber.d("Error (${result.responseCode}): ${result.debugMessage}")
            }
        }
    }

    /**
     * Purchases are handled product by product, and a null list does nothing. A purchase that
     * lists two products can start two verification jobs with the same token.
     */
    private fun verifyPurchases(
        purchases: List<Purchase>?,
        emitEvents: Boolean,
        filterCondition: (Purchase, ProductType) -> Boolean,
    ) {
        Timber.d("Verify purchases: $purchases")
        purchases?.forEach { purchase ->
            purchase.products.forEach { product ->
                Timber.d("Checking purchase for product: $product")
                val productType = ProductLookup.fromSku(product)
                if (filterCondition(purchase, productType)) {
                    Timber.d("Condition returns true")

                    val token = purchase.purchaseToken
                    // Each matching product gets its own fire-and-forget IO coroutine, which is
                    // not tied to any lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        verifyPurchaseJob(productType.request, this@BillingManager, token)
                    }
                }

                // The event is emitted whatever the filter decided, and tryEmit drops the event
                // instead of suspending when the flow cannot take it.
                if (emitEvents)
                    PurchasedProduct(
                        product = productType,
                        quantity = purchase.quantity,
                        orderId = purchase.orderId,
                    ).also(purchaseEventFlow::tryEmit)
            }
        }
    }
}
