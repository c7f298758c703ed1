/*
 * Robolectric test of favourites against a local ModsServer: view models come from the app's DI
 * graph, stars are toggled from a list card and from a mod page, and the test polls Room's
 * favourite ids and each view model's state until they agree. The server starts once per class and
 * its URL is put in the system property named by ProvideRetrofitFactory.BASE_URL_PROPERTY;
 * providers restart before each test.
 */
package app.comparison

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.R
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.events.MessageEvent
import app.ui.AccessCheckAction
import app.ui.ModViewModel
import app.ui.ModsListViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

/** The stars of the mods list and of the mod page write Room's favorites; the Favorite tab lists them. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Before
    fun startHost() = Host.startProviders()

    /**
     * Polls up to 100 times, each round advancing the main looper by 100 ms of fake time and
     * sleeping 50 ms of real time for background work, so it gives up after about 5 s real and 10
     * s fake and fails with what.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        fail(what)
    }

    /**
     * Keeps only message events, as string resource ids, so other queued events do not disturb the
     * asserts.
     */
    private fun messages(events: List<Any>) = events.filterIsInstance<MessageEvent>().map { it.resId }

    @Test
    fun starsOnACardAndOnTheModPageFillTheFavoriteTab() {
        val factories = AppHolder.getViewModelFactory()
        val list = factories.assistedViewModelFactory(ModsListViewModel.ModsListViewModelFactory::class.java).create("weapons")
        val page = factories.assistedViewModelFactory(ModViewModel.Factory::class.java).create(2, true)
        val favorites = factories.viewModelFactory.create(FavoriteViewModel::class.java)
        // Sorted, so the check does not depend on the order in which the ids are read back.
        val ids = { runBlocking { favorites.useCase.repository.getFavoriteIds().first().sorted() } }
        // Launched on the page's own scope; until then drives it to completion.
        val pageStar = { page.viewModelScope.launch { page.AccessCheckAction() } }

        list.onFavoriteClick(1)
        until("the card's star adds mod 1: ${ids()}") { ids() == listOf(1) && 1 in list.state.favorites }
        assertEquals(listOf(R.string.items_added_favorites), messages(list.eventQueue.events.value))

        until("the mod page shows mod 2") { page.state.mod.id == 2 }
        pageStar()
        until("the page's star adds mod 2: ${ids()}") { ids() == listOf(1, 2) && page.state.isFavorite }
        assertTrue(R.string.lbl_favorite_added in messages(page.eventQueue.events.value))
        // Last added first.
        until("the Favorite tab lists 2 and 1: ${favorites.state.mods.map { it.id }}") {
            favorites.state.mods.map { it.id } == listOf(2, 1)
        }

        // Same card star again, so this tap removes mod 1 and must also drop it from the tab.
        list.onFavoriteClick(1)
        until("the card's star removes mod 1: ${ids()}") { ids() == listOf(2) && favorites.state.mods.map { it.id } == listOf(2) }
        assertEquals(R.string.items_removed_favorites, messages(list.eventQueue.events.value).last())

        pageStar()
        until("the page's star removes mod 2: ${ids()}") { ids().isEmpty() && !page.state.isFavorite }
        // No favourite ids: the tab shows its empty message.
        until("the Favorite tab is empty") { favorites.state.favorites.isEmpty() }
    }

    companion object {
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
