/*
 * Stateless no-op callback, passed as onCloseClick in SubscriptionComposables.screenContent.
 */
package pay.presentation

internal object OnDismissNoOp : () -> Unit {
    override fun invoke() = Unit
}
