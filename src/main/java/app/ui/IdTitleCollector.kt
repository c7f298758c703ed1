package app.ui

import app.data.Mod

// Maps each mod in the state to the link title of the matching loaded mod.
class IdTitleCollector(private val viewModel: ModsViewModel): suspend (List<Mod>) -> Unit {
    override suspend fun invoke(result: List<Mod>) = with(viewModel) {
        // Keyed by mod id; a missing loaded mod leaves no entry.
        val titles = mutableMapOf<Int, String>()
        state.installed.mapNotNull { mod ->
            result.find { it.id == mod.modId }?.let {
                (it.linkInfo?.title)?.let { title ->
                    titles[mod.modId] = title
                }
            }
        }
        // Titles replace the whole map, so mods with no match or no link title drop out.
        viewModel.updateState { s -> s.copy(images = titles) }
    }
}
