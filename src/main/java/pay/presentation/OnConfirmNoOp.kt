/*
 * Stateless no-op callback, passed as onPurchaseSubscriptionClick in
 * SubscriptionComposables.screenContent.
 */
package pay.presentation

internal object OnConfirmNoOp : () -> Unit {
    override fun invoke() = Unit
}
