/*
 * Filters the given mods by the view model's selected category and publishes two sorted copies
 * into its state. Filtering runs on the calling thread. Each sort runs in its own coroutine in the
 * view model's scope and writes a separate state field through updateState.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.data.Mod
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class PageFilterAction(
    val items: List<Mod>,
    val viewModel: ModsListViewModel
) {
    fun filterAndSort() {
        var filteredMods = items
        // Filter mods based on category
        if (viewModel.state.category != "all") {
            filteredMods = if (viewModel.state.category == "hidden") {
                items.filter { it.visible == false }
            } else {
                items.filter { it.category == viewModel.state.category }
            }
        }

        // Sort mods by upload date (position 0 is the newest)
        viewModel.viewModelScope.launch {
            // published must match this pattern; SimpleDateFormat.parse throws ParseException when
            // the start of the string cannot be parsed.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val modsSortedByPublished = filteredMods.sortedByDescending {
                formatter.parse(it.published)
            }

            viewModel.updateState {
                it.copy(modsSortedByPublished = modsSortedByPublished)
            }
        }

        // Sort mods by download count (position 0 is the most downloaded)
        viewModel.viewModelScope.launch {
            // Sorts by download count from highest to lowest.
            val modsSortedByDownloads = filteredMods.sortedByDescending { it.downloads }

            viewModel.updateState {
                it.copy(modsSortedByDownloads = modsSortedByDownloads)
            }
        }
    }
}
