/*
 * Three mod tiers, each written and read as its lowercase serial name, such as "premium".
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.ItemType")
enum class ModTier {
    @SerialName("normal")
    NORMAL,

    @SerialName("premium")
    PREMIUM,

    @SerialName("promoted")
    PROMOTED
}
