/*
 * Tests `SearchViewModel` in two ways: on its own, over proxy stubs and a fixed list of four mods,
 * and as built by DI or shown in the running app against a stub server. The assertions set the
 * search rules. An author filters the mods first. A query matches the name, description or author,
 * ignoring case. Mods tagged "new" never appear in the found results. With neither an author nor a
 * query, nothing is found. The class runs on a plain `Application`, so the isolated tests do not
 * start the app's DI; the last two tests switch to `MelonModsApplication` and need the server
 * started in `@BeforeClass`.
 */
package search.presentation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import analytics.EventSender
import app.billing.ReadyState
import app.data.Mod
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.events.NavigationEvent
import app.mods.DataRepository
import app.mods.ModsUseCase
import app.preferences.AppPreferences
import java.lang.reflect.Proxy
import java.time.Duration
import melon.mods.MelonModsApplication
import melon.mods.start.Host
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {

    /**
     * Mods 1 and 2 share an author, and mod 2 is tagged "new"; mod 4 matches "car" only through
     * its upper-case description.
     */
    private val mods = listOf(
        Mod(id = 1, name = "Red Car", author = "alice"),
        Mod(id = 2, name = "Car Tank", author = "alice", tag = "new"),
        Mod(id = 3, name = "Blue car", author = "bob"),
        Mod(id = 4, name = "House", description = "a garage for a CAR", author = "carl"),
    )

    /** Interfaces answered by a proxy: loadItems returns the list at once, the rest do nothing. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.name == "loadItems") mods else null
        } as T

    /**
     * Any stub call other than `loadItems` returns null. Idling the main looper runs the work the
     * view model posts when it is created, so `state` is loaded before the asserts run.
     */
    private fun viewModel(author: String): SearchViewModel {
        val useCase = ModsUseCase(
            stub(DataRepository::class.java),
            AppPreferences(ApplicationProvider.getApplicationContext())
        )
        val vm = SearchViewModel(author, useCase, ReadyState(), stub(EventSender::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun authorPreFiltersTheModsAndListsTheirsExceptNewOnes() {
        // With an author and no query, `foundMods` lists that author's mods except 2, which is
        // tagged new.
        val vm = viewModel("alice")

        assertEquals(listOf(1, 2), vm.state.mods.map { it.id })
        assertEquals(listOf(1), vm.state.foundMods.map { it.id })

        // "car" matches mods 1 and 2 by name, but 2 is new, so only 1 remains.
        vm.onQueryChange("car")
        assertEquals(listOf(1), vm.state.foundMods.map { it.id })
    }

    @Test
    fun queryMatchesNameDescriptionOrAuthorIgnoringCaseAndLeavesOutNew() {
        val vm = viewModel("")
        // With no author and an empty query, nothing is found.
        assertEquals(emptyList<Int>(), vm.state.foundMods.map { it.id })

        vm.onQueryChange("CAR")
        // Results keep list order: 1 and 3 match by name, 4 by description, and 2 is dropped as
        // new.
        assertEquals(listOf(1, 3, 4), vm.state.foundMods.map { it.id })
        assertEquals(true, vm.state.showClearIcon)

        vm.onQueryChange("tank")
        // "tank" matches only mod 2, which is new, so the result is empty.
        assertEquals(emptyList<Int>(), vm.state.foundMods.map { it.id })
    }

    /** The Search tab as DI builds it, over the server's items; a result opens the mod page. */
    @Test
    @Config(application = MelonModsApplication::class)
    fun searchTabFindsTheServersModsAndOpensTheModPage() {
        Host.startProviders()
        // The assisted factory creates the view model with an empty author, over the server's
        // items.
        val vm = AppHolder.getViewModelFactory().assistedViewModelFactory(SearchViewModel.Factory::class.java).create("")
        // Loading is asynchronous: polls at most 100 rounds of 100 ms virtual and 50 ms real time.
        var tries = 0
        while (vm.state.mods.isEmpty() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        if (vm.state.mods.isEmpty()) fail("The server's items did not load")

        // Kiro's Katana Pack is tagged "new".
        vm.onQueryChange("kiro")
        assertEquals(listOf(5, 10), vm.state.foundMods.map { it.id })

        vm.onItemClick(vm.state.foundMods.first())
        // Clicking queues exactly one `NavigateToRoute`, whose route carries the mod id and
        // `show=true`.
        val route = vm.eventQueue.events.value.filterIsInstance<NavigationEvent.NavigateToRoute>().single().route
        assertEquals("mod?id=5&show=true", route)
    }

    /** On the running app, the toolbar's search icon opens the search, and letters typed one at a time keep their order. */
    @Test
    @Config(application = MelonModsApplication::class)
    fun lettersTypedOneByOneSearchInTheirOrder() {
        val app = RunningApp()
        // "weapons" is the text the test waits for before it acts on the screen.
        app.waitFor("weapons")
        // The search icon follows the coins.
        app.clickAfter("0")
        // This is a lambda, so each call searches the tree again and every letter goes to the
        // current field node.
        val field = { app.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null } }
        app.waitUntil("No search field") { field() != null }
        for (letter in "kiro") {
            // Each letter is inserted at the cursor, then 100 ms of main-looper time runs before
            // the next one.
            field()!!.config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(letter.toString()))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Both titles must be on screen for the search to have found the mods.
        app.waitUntil("Kiro's mods are not found") { "Monster Truck" in app.texts() && "Castle Siege" in app.texts() }
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system choose a free port, and the property is set before any test
            // builds its network client.
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Runs once, after every test in the class.
            server.stop()
        }
    }
}
