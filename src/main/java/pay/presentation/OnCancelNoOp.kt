/*
 * Stateless no-op callback, passed as onPrivacyPolicyClick in
 * SubscriptionComposables.screenContent.
 */
package pay.presentation

internal object OnCancelNoOp : () -> Unit {
    override fun invoke() = Unit
}
