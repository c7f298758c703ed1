/*
 * Cold flow that re-syncs purchases through the repository, then emits Unit after the call
 * returns; a thrown error skips the emission.
 */
package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PurchaseUpdateFlow(
    private val useCase: PurchaseUseCase,
    private val shouldAcknowledge: Boolean
) {
    fun asFlow(): Flow<Unit> {
        return flow {
            useCase.repository.updateSubscription(shouldAcknowledge)
            emit(Unit)
        }
    }
}
