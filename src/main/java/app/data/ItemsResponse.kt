/*
 * Serializable wrapper holding a list of Mod entries as its only field.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.ItemsResponse")
data class ItemsResponse(val items: List<Mod>)
