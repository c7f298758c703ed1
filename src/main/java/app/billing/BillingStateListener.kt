/*
 * Bridges the billing client's connection callbacks to a suspended coroutine. A successful setup
 * marks the owner connected and resumes the continuation. A failed setup or a disconnect resumes
 * it with an exception, and a disconnect also clears the owner's connected flag.
 */
package app.billing

import app.support.resumeWithException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class BillingStateListener(
    val continuation: Continuation<Unit>,
    val owner: BillingManager
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        owner.connected = false
        continuation.resumeWithException(IllegalStateException("Disconnected from billing service"))
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any response code other than OK fails the wait and carries the client's debug message.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                owner.connected = true

                // A continuation resumes only once, so a later OK callback would throw here; that
                // throw is logged instead of escaping.
                try {
                    continuation.resume(Unit)
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }

            else -> continuation.resumeWithException(
                IllegalStateException("Connect error: ${billingResult.debugMessage}")
            )
        }
    }
}
