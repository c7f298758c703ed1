/*
 * Snapshot of the video list screen, replaced through copy on each update; every field defaults to
 * empty, null or false.
 */
package melon.mods.feature.youtube.presentation

import app.data.VideosResponseEntity

data class VideosListScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val videos: List<VideosResponseEntity> = mutableListOf(),
    val viewedIds: MutableList<String> = mutableListOf(),
    val hasSubscription: Boolean = false,
)
