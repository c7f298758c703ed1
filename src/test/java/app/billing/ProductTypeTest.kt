package app.billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductTypeTest {

    @Test
    fun everyProductIdLeadsBackToItsProduct() {
        // Purchases come back from Play with the product id only; the lookup must find the same
        // product, so no two products may share an id.
        for (product in ProductType.values()) {
            assertEquals(product, ProductLookup.fromSku(product.request.productId))
        }
    }

    @Test
    fun onlyTheMainSubscriptionIsQueriedAsSubscription() {
        // BillingManager queries ConsumeRequest products as SUBS and the rest as INAPP; the coin
        // store lists the PurchaseRequest ones.
        val subscriptions = ProductType.values().filter { it.request is ProductRequest.ConsumeRequest }
        // Exactly one ConsumeRequest product is allowed; a second one would also be queried as
        // SUBS and fail this check.
        assertEquals(listOf(ProductType.MainSubscription), subscriptions)
    }

    @Test
    fun biggerPacksGrantMoreCoins() {
        // Empty strings fill the first argument, since only the product amounts are compared.
        val packs = listOf(
            StoreItem.Pack1Item("", ProductType.Pack1),
            StoreItem.Pack2Item("", ProductType.Pack2),
            StoreItem.Pack3Item("", ProductType.Pack3),
            StoreItem.Pack4Item("", ProductType.Pack4),
            StoreItem.Pack5Item("", ProductType.Pack5),
        ).map { it.type.amount }
        // Sorted and distinct together require strictly rising amounts from Pack1 to Pack5; two
        // equal amounts fail the second check.
        assertEquals(packs.sorted(), packs)
        assertEquals(packs.distinct(), packs)
        // Items that are not bought through Play carry no product.
        assertEquals(null, StoreItem.VideoItem().product)
    }

    @Test
    fun premiumCostsMoreThanNormalAndPromotedMost() {
        // The comparisons are strict, so equal amounts for two bonus types fail.
        assertTrue(BonusType.Normal.amount < BonusType.Premium.amount)
        assertTrue(BonusType.Premium.amount < BonusType.Promoted.amount)
        // The daily bonus grows by BonusAddendum per day of streak: day 3 of a streak gives 20.
        assertEquals(20, BonusType.Bonus.amount + 2 * BonusType.BonusAddendum.amount)
    }
}
