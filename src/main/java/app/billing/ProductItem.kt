package app.billing

/**
 * A store product as queried from Play Billing: priced when the offer has a price (and, for a
 * subscription, a billing period; "" for one-time products), otherwise an error entry for it.
 */
sealed class ProductItem {
    abstract val type: ProductType

    data class PricedProduct(
        override val type: ProductType,
        val price: String,
        val period: String,
    ) : ProductItem()

    /**
     * The default message names the product id, e.g. "No price for coins_pack_1" for Pack1.
     */
    data class ProductError(
        override val type: ProductType,
        val error: String = "No price for ${type.request.productId}",
    ) : ProductItem()
}
