/*
 * Drives the search screen. It sends a screen analytics event, copies the purchase state into
 * hasSubscription and loads mods into state as they arrive. With a non-empty author, the mods are
 * narrowed to that author and the found list is filled at once using an empty query. With no
 * author, the found list stays empty until the user types. Query changes update the text, the
 * clear-icon flag and the matches through updateState. Load errors are logged, posted and followed
 * by sendResults, the same call that a back click makes.
 */
package search.presentation

import androidx.lifecycle.viewModelScope
import app.data.Mod
import app.mods.ModsUseCase
import app.ui.MainNavRoutes
import app.state.PurchaseStorage
import app.state2.LoadState
import app.support.toErrorMessage
import app.events.postError
import app.events.sendResults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.ScreenEvent as Event
import analytics.EventSender
import state.StateViewModel

/**
 * Starts from SearchState(author); an empty author searches the whole catalog.
 */
class SearchViewModel @AssistedInject constructor(
	@Assisted author: String,
	modsUseCase: ModsUseCase,
	private val purchaseStorage: PurchaseStorage,
	private val analytics: EventSender
): StateViewModel<SearchState>(SearchState(author)) {
	init {
		analytics.send(Event("search", "name", "main", "search"))
		// Each emission overwrites hasSubscription for as long as viewModelScope is active.
		purchaseStorage.observeState()
			.onEach {
				updateState { s -> s.copy(hasSubscription = it) }
			}
			.launchIn(viewModelScope)
		// Sets the flag directly from isPromptDue(); later emissions from the observed state
		// replace it.
		updateState { s ->
			s.copy(hasSubscription = purchaseStorage.isPromptDue())
		}
		modsUseCase.observeMods()
			.onEach {
				// Loading leaves state as it is; content replaces mods on every emission.
				when (it) {
					LoadState.Loading -> {}
					is LoadState.Content ->
						if (author.isEmpty()) updateState { s -> s.copy(mods = it.value) }
						else {
							updateState { s ->
								s.copy(mods = it.value.filter { item -> item.author == author })
							}
							// Rerun the search with an empty query
							val searchQuery = ""
							viewModelScope.launch {
								val lowercaseQuery = searchQuery.lowercase()
								// The author is non-empty on this branch, so the empty query
								// matches every mod not tagged "new": a mod named "Tree" passes,
								// because "tree".contains("") is true.
								val foundMods = if (searchQuery.isEmpty() && state.author.isEmpty()) listOf()
								else state.mods.filter { mod ->
									mod.tag != "new" && (
											mod.name.lowercase().contains(lowercaseQuery) ||
													mod.description.lowercase().contains(lowercaseQuery) ||
													mod.author.lowercase().contains(lowercaseQuery)
											)
								}
								// The query is empty here, so showClearIcon is set to false.
								updateState { s ->
									s.copy(
										foundMods = foundMods,
										query = searchQuery,
										showClearIcon = searchQuery.isNotEmpty()
									)
								}
							}
						}
					is LoadState.Error -> {
						val errorMessage = it.error.toErrorMessage()
						analytics.send("search_error_load", mapOf("error" to errorMessage))
						postError(errorMessage)
						sendResults()
					}
				}
			}
			.launchIn(viewModelScope)
	}

	fun onBackClick() {
		sendResults()
	}

	fun onQueryChange(query: String) {
		updateState { s -> s.copy(query = query, showClearIcon = query.isNotEmpty()) }
		// Matching ignores case: the query "MAP" becomes "map" and matches a mod named "Big Map".
		updateState { s -> s.copy(foundMods = findMods(s, query)) }
	}

	fun onClearClick() {
		// Only the query is reset; foundMods and showClearIcon keep their values.
		updateState(ClearQueryUpdate)
	}

	fun onItemClick(mod: Mod) {
		// The last argument is false only for mods whose type is "articles", as on the favorites
		// list.
		MainNavRoutes.modRoute(this, mod.id, mod.type != "articles")
	}

	/**
	 * The same rule the author pre-filter uses: mods tagged "new" are left out, the rest match
	 * on name, description or author, ignoring case; an empty query with no author finds nothing.
	 */
	private fun findMods(state: SearchState, query: String): List<Mod> {
		val lowercaseQuery = query.lowercase()
		return if (query.isEmpty() && state.author.isEmpty()) listOf()
		else state.mods.filter { mod ->
			mod.tag != "new" && (
					mod.name.lowercase().contains(lowercaseQuery) ||
							mod.description.lowercase().contains(lowercaseQuery) ||
							mod.author.lowercase().contains(lowercaseQuery)
					)
		}
	}

	/**
	 * Callers pass the author; the other constructor arguments come from injection.
	 */
	@AssistedFactory
	interface Factory {
		fun create(author: String): SearchViewModel
	}
}
