/*
 * Turns each load result from the mods stream into favorites-screen state or an error report.
 * Content keeps only mods whose id is in favorites and orders them by reversed index, so favorites
 * [5, 2, 9] yield mods 9, 2, 5. An error is converted once, then both sent as an event and posted.
 */
package app.comparison

import app.data.Mod
import app.events.postError
import app.state2.LoadState
import app.support.toErrorMessage

class ResultHandler(private val viewModel: FavoriteViewModel) {
    fun handle(result: LoadState<List<Mod>>) {
        when (result) {
            is LoadState.Content -> {
                // Keep only favorite mods, ordered by their position in the favorites list, last added first
                result.value
                    .filter { mod: Mod -> viewModel.state.favorites.contains(mod.id) }
                    .sortedWith { a, b -> viewModel.state.favorites.indexOf(a.id).compareTo(viewModel.state.favorites.indexOf(b.id)) }
                    .asReversed()
                    .let { viewModel.updateState { s -> s.copy(mods = it) } }
            }

            is LoadState.Error -> {
                val error = result.error.toErrorMessage()
                viewModel.sender.sendEvent(
                    "favorite_error_load", "error" to error
                )
                viewModel.postError(error)
            }

            // Loading leaves state untouched, so the previous mods list stays in state until new
            // content or an error arrives.
            LoadState.Loading -> {}
        }
    }
}
