/*
 * Models the store's entries, each pairing a price string, a BonusType and an optional
 * ProductType.
 */
package app.billing

sealed class StoreItem(
    val price: String,
    val type: BonusType,
    val product: ProductType?
) {
    /**
     * These items and VideoItem take no arguments and fix the product to null, while each Pack
     * item requires a price and a product.
     */
    class WinDialogsItem : StoreItem( "", BonusType.WinDialogs, null )
    class WinGameItem : StoreItem( "", BonusType.WinGame, null )
    class Pack1Item(price: String, product: ProductType) : StoreItem( price, BonusType.Pack1, product )
    class Pack2Item(price: String, product: ProductType) : StoreItem( price, BonusType.Pack2, product )
    class Pack3Item(price: String, product: ProductType) : StoreItem( price, BonusType.Pack3, product )
    class Pack4Item(price: String, product: ProductType) : StoreItem( price, BonusType.Pack4, product )
    class Pack5Item(price: String, product: ProductType) : StoreItem( price, BonusType.Pack5, product )
    class VideoItem : StoreItem( "", BonusType.Video, null )
}
