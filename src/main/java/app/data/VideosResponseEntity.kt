/*
 * Serializable video item with a numeric id, a preview string, and a YouTube video id read from
 * the youtube_video_id key.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.VideosResponseEntity")
data class VideosResponseEntity(
    val id: Int,
    val preview: String,
    @SerialName("youtube_video_id")
    val youtubeVideoId: String,
)
