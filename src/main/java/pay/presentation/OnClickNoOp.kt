/*
 * Stateless no-op callback, passed as onTermsOfUseClick in SubscriptionComposables.screenContent.
 */
package pay.presentation

internal object OnClickNoOp : () -> Unit {
    override fun invoke() = Unit
}
