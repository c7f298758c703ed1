/*
 * Marks a video as viewed by adding its id to the stored list, saving the list comma-joined, and
 * putting the same list into state.
 */
package melon.mods.feature.youtube.presentation

import app.preferences.PreferenceKeys

class AddVideoStateUpdate(
    val viewModel: YoutubeViewModel,
    val videoId: String,
) : (VideosListScreenState) -> VideosListScreenState {

    override fun invoke(state: VideosListScreenState): VideosListScreenState {
        val viewedMods = viewModel.mainPreference.getViewedYoutubeIds().toMutableList()
        viewedMods.add(videoId)

        // For example, if a and b were already viewed and c is added, the string a,b,c is stored.
        viewModel.mainPreference.put(PreferenceKeys.viewedYoutubeIds, viewedMods.joinToString(","))
        return state.copy(viewedIds = viewedMods)
    }
}
