package app.billing

/**
 * Names a product to buy or to consume by its product id.
 */
sealed class ProductRequest(val productId: String) {
    class PurchaseRequest(productId: String) : ProductRequest(productId)
    class ConsumeRequest(productId: String) : ProductRequest(productId)
}
