package app.state

import android.app.Activity
import app.billing.ProductItem
import app.billing.ProductType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PurchaseUseCase @Inject constructor(
    val repository: BillingRepository
) {
    /** The store details of [products], queried when the flow is collected. */
    fun getProducts(products: List<ProductType>): Flow<List<ProductItem>> =
        ProductQueryFlow(useCase = this, products = products).asFlow()

    /** Starts the Play purchase flow of [product] from [activity] when the flow is collected. */
    operator fun invoke(activity: Activity, product: ProductType): Flow<Unit> =
        PurchaseFlow(useCase = this, activity = activity, product = product).asFlow()
}
