package melon.mods.feature.youtube.presentation

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Loads the given YouTube video, from the start, once the player is ready.
 */
class VideoLoadListener(private val videoId: String) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The 0f start time is in seconds; loadVideo begins playing, not just cueing.
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
