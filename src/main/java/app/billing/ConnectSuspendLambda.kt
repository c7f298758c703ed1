/*
 * Suspends until BillingStateListener reports the outcome of the billing client's connection
 * setup.
 */
package app.billing

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BillingManager.awaitConnection() = suspendCancellableCoroutine<Unit> { continuation ->
    billingClient.startConnection(
        BillingStateListener(continuation, this)
    )
}
