package app.billing

/**
 * The Play Billing products of the app. A [ProductRequest.ConsumeRequest] is queried and bought as a
 * subscription, a [ProductRequest.PurchaseRequest] as a one-time (in-app) product; the coins a pack
 * grants are its [BonusType] (see [StoreItem]).
 *
 * The product ids are this build's own; the first commit does not carry them.
 */
enum class ProductType(val request: ProductRequest) {
    Free(ProductRequest.PurchaseRequest("free")),
    /**
     * Only this entry is a ConsumeRequest, so it alone is queried and bought as a subscription;
     * every other entry is a one-time product.
     */
    MainSubscription(ProductRequest.ConsumeRequest("main_subscription")),
    Pack1(ProductRequest.PurchaseRequest("coins_pack_1")),
    Pack2(ProductRequest.PurchaseRequest("coins_pack_2")),
    Pack3(ProductRequest.PurchaseRequest("coins_pack_3")),
    Pack4(ProductRequest.PurchaseRequest("coins_pack_4")),
    Pack5(ProductRequest.PurchaseRequest("coins_pack_5")),
}
