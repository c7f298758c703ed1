/*
 * Tests coins and the subscription in Robolectric, with view models built from the app's own
 * factory graph after Host.startProviders. Purchases are built as Play's JSON and handed straight
 * to the billing manager's listener; each test then polls with waitFor until the state the
 * purchase should change shows. The companion's server records the verifications one test reads,
 * and the last test swaps the graph for a counting fake repository.
 */
package pay.presentation

import android.os.Looper
import app.billing.BillingManager
import app.billing.BonusType
import app.billing.ProductItem
import app.billing.ProductType
import app.billing.PurchasedProduct
import app.billing.ReadyState
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.events.EventQueue
import app.events.EventSink
import app.events.MessageEvent
import app.state.BillingRepository
import app.state.PurchaseUseCase
import app.state.PurchaseViewModel
import app.state2.LoadState
import app.ui.ModViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import melon.mods.start.Host
import melon.mods.start.hand
import melon.mods.start.purchase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

/**
 * Coins and the subscription: Play's billing service is not on this host, so its client reports it
 * unavailable; purchases are handed to the app's purchase listener as Play would.
 */
@RunWith(RobolectricTestRunner::class)
class CoinsTest {

    /**
     * Polls up to 100 rounds, each advancing the main looper 100 ms of simulated time and sleeping
     * 50 ms so other threads can answer: about 10 s simulated and 5 s real before it fails.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun aBoughtCoinPackAddsItsCoinsAndShowsTheSuccessAlert() {
        Host.startProviders()
        val viewModel = AppHolder.getViewModelFactory().viewModelFactory.create(InAppViewModel::class.java)
        // Without Play the product query fails at once and the store stays empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.state.isLoading)
        assertTrue(viewModel.state.items.isEmpty())
        // As when Play answers with the pack's price: the flags show the pack behind the games and video.
        runBlocking {
            // Emits a loaded list into the view model's collector as if Play had priced the pack
            // at "1 €".
            LoadProductsCollector(viewModel).emit(
                LoadState.Content(listOf(ProductItem.PricedProduct(ProductType.Pack1, "1 €", ""))),
            )
        }
        assertTrue(viewModel.state.items.last().product == ProductType.Pack1)

        // Read before the purchase, so the expected totals below are relative to whatever balance
        // there is.
        val before = viewModel.coinsDelegate.loadBalance()
        (viewModel.purchaseUseCase.repository as BillingManager).hand(purchase("coins_pack_1", 2))
        waitFor("the success alert") { viewModel.state.showSuccessPaymentAlert }
        // The purchase has quantity 2, so the pack counts twice: were Pack1 worth 100 coins, the
        // reward would be 200, added once to the stored balance and then shown in state.coins.
        assertEquals(2 * BonusType.Pack1.amount, viewModel.state.adRewardInCoins)
        assertEquals(before + 2 * BonusType.Pack1.amount, viewModel.coinsDelegate.loadBalance())
        waitFor("the balance shown") { viewModel.state.coins == before + 2 * BonusType.Pack1.amount }
    }

    @Test
    fun aSubscriptionPurchaseUnlocksPremiumModsAndIsSentForVerification() {
        Host.startProviders()
        val factory = AppHolder.getViewModelFactory().assistedViewModelFactory(ModViewModel.Factory::class.java)
        val modViewModel = factory.create(2, true)
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase goes through a different view model, so the test expects the lock to lift
        // only through state the two share in the app's graph.
        assertFalse(modViewModel.state.hasSubscription)

        val subscription = AppHolder.getViewModelFactory().viewModelFactory.create(SubscriptionViewModel::class.java)
        (subscription.purchaseUseCase.repository as BillingManager).hand(purchase("main_subscription", 1))
        waitFor("the premium lock lifts") { modViewModel.state.hasSubscription }
        assertTrue(subscription.purchaseStorage.isPromptDue())
        // The token is the one purchase() writes into its JSON: "token-" followed by the product
        // id.
        waitFor("the server verification") {
            server.verifications().any { it["id"] == "main_subscription" && it["token"] == "token-main_subscription" }
        }
    }

    @Test
    fun aSpendLargerThanTheBalanceIsRefusedAndLeavesTheBalance() {
        Host.startProviders()
        val coins = AppHolder.getViewModelFactory().viewModelFactory.create(InAppViewModel::class.java).coinsDelegate
        coins.addCoins(30)
        val balance = coins.loadBalance()
        // A bare sink with its own queue, so the refusal message can be counted without a screen.
        val sink = object : EventSink {
            override val eventQueue = EventQueue()
        }
        var spent = 0
        // One coin above the balance, e.g. 31 against 30: the block must not run, the balance
        // stays, and one message event is queued.
        coins.trySpendCoins(sink, balance + 1) { spent++ }
        assertEquals(0, spent)
        assertEquals(balance, coins.loadBalance())
        assertEquals(1, sink.eventQueue.events.value.filterIsInstance<MessageEvent>().size)

        coins.trySpendCoins(sink, balance) { spent++ }
        assertEquals(1, spent)
        assertEquals(0, coins.loadBalance())
    }

    @Test
    fun theSubscriptionIsRecheckedAtMostOnceWithinItsInterval() {
        var queries = 0
        // Counts subscription queries; the other members do nothing.
        val repository = object : BillingRepository {
            override val purchaseEvents = emptyFlow<PurchasedProduct>()
            override suspend fun updateSubscription(shouldAcknowledge: Boolean) {
                queries++
            }
            override suspend fun fetchProductDetails(products: List<ProductType>) = emptyList<ProductItem>()
            override suspend fun purchase(activity: android.app.Activity, product: ProductType) = Unit
        }
        val storage = ReadyState()
        // Dispatchers.Unconfined runs each launched coroutine at once on the calling thread until
        // it suspends, so the count can be checked right after each call.
        val delegate = PurchaseViewModel(CoroutineScope(Dispatchers.Unconfined), PurchaseUseCase(repository), storage)
        delegate.checkSubscriptionStatus()
        // Right after the first check, this one falls within the interval and must not query.
        delegate.checkSubscriptionStatus()
        assertEquals(1, queries)

        // Once the interval has passed since the last check, the next one queries again.
        storage.setLastCheckTime(System.currentTimeMillis() - 61_000)
        delegate.checkSubscriptionStatus()
        assertEquals(2, queries)
    }

    companion object {
        /**
         * One server for the whole class; its address goes into the Retrofit base URL property
         * before any test starts the app.
         */
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
