/*
 * Holds a bought product with its quantity and an order id that may be null.
 */
package app.billing

data class PurchasedProduct(
    val product: ProductType,
    val quantity: Int,
    val orderId: String?
)
