package story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Core entity that represents a story.
 *
 * @property image Image of the story.
 */
@SerialName("melon.mods.feature.story.data.Story")
data class Story(
    val image: String
)
