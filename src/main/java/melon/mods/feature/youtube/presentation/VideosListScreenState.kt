/*
 * An immutable snapshot of the video list screen, with every field defaulting to empty or false.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.runtime.Immutable
import app.data.VideosResponseEntity

@Immutable
data class VideosListScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val videos: List<VideosResponseEntity> = emptyList(),
    val viewedIds: List<String> = ArrayList(),
    val hasSubscription: Boolean = false
)
