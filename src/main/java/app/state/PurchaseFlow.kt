/*
 * Wraps starting one product's purchase from an activity in a cold flow; each collection calls the
 * repository again and emits Unit.
 */
package app.state

import android.app.Activity
import app.billing.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PurchaseFlow(
    private val useCase: PurchaseUseCase,
    private val activity: Activity,
    private val product: ProductType
) {
    fun asFlow(): Flow<Unit> {
        return flow { emit(useCase.repository.purchase(activity, product)) }
    }
}
