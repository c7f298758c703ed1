/*
 * Maps a list index to that video's youtubeVideoId in the current state.
 */
package melon.mods.feature.youtube.presentation

internal class VideoKeyLambda(val state: VideosListScreenState) : (Int) -> String {
    override fun invoke(index: Int): String {
        return state.videos[index].youtubeVideoId
    }
}
