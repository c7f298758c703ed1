package app.ui

import app.data.Mod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class LoadMatchingTracks(private val viewModel: ModViewModel) : suspend (CoroutineScope) -> Unit {
    // After a short delay, collects the other mods of the current mod's category, highest downloads first.
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits one second before reading the mod list.
        delay(1.seconds)
        // Keeps mods sharing the current mod's category, sorted by downloads descending.
        val matching: List<Mod> = viewModel.modsStorage.getMods()
            .filter { it.categoryId == viewModel.state.mod.categoryId }
            .sortedByDescending { it.downloads }
        // Removes the current mod itself, so it never appears among its own similar mods.
        viewModel.updateState { s -> s.copy(recommends = matching - viewModel.state.mod) }
    }
}
