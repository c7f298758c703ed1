/*
 * Wraps a product details query in a cold flow that calls the repository on each collection and
 * emits the list.
 */
package app.state

import app.billing.ProductItem
import app.billing.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProductQueryFlow(
    private val useCase: PurchaseUseCase,
    private val products: List<ProductType>
) {
    fun asFlow(): Flow<List<ProductItem>> {
        return flow { emit(useCase.repository.fetchProductDetails(products)) }
    }
}
