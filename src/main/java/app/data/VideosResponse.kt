/*
 * Serializable wrapper whose videos field holds the list of VideosResponseEntity items.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.VideosResponse")
data class VideosResponse(
    val videos: List<VideosResponseEntity>
)
