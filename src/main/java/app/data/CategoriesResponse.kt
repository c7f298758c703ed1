/*
 * Decoded server answer that carries the list of categories shown on the home grid.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.CategoriesResponse")
data class CategoriesResponse(val categories: List<Category>)
