/*
 * Finds the ProductType whose request productId equals the SKU, and throws if none matches.
 */
package app.billing

internal object ProductLookup {
    fun fromSku(sku: String) = ProductType.values().first {
        it.request.productId == sku
    }
}
