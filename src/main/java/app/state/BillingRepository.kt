package app.state

import android.app.Activity
import app.billing.ProductItem
import app.billing.ProductType
import app.billing.PurchasedProduct
import kotlinx.coroutines.flow.Flow

/**
 * Data source interface for billing operations
 */
interface BillingRepository {
    /**
     * Emits information regarding a purchase
     */
    val purchaseEvents: Flow<PurchasedProduct>

    /**
     * Re-syncs the user's purchases
     */
    suspend fun updateSubscription(shouldAcknowledge: Boolean)

    /**
     * Gets the details of the given products
     */
    suspend fun fetchProductDetails(products: List<ProductType>): List<ProductItem>

    /**
     * Initializes purchase flow given billing activity and product type
     */
    suspend fun purchase(activity: Activity, product: ProductType)
}
