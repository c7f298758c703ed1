package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A category of the home grid. id is the map key and the navigation argument, and equals
 * Mod.category. Local entries (promo, dialogs, sandbox) are built without an id.
 */
@Serializable
@SerialName("melon.mods.feature.main.data.Category")
data class Category(
    val id: String = "",
    val name: String,
    val title: String,
    val imageUrl: String = "",
)
