/*
 * Serializable payload holding a list of image strings under the key images.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.GameInfo")
data class GameInfo(val images: List<String>)
