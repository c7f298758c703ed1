package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v3/info.php: the app id handed to the reviser and the server day ("yyyy-MM-dd"),
 * against which the daily bonus is counted.
 */
@Serializable
@SerialName("melon.mods.feature.main.data.InfoResponse")
data class BonusInfo(val id: String, val date: String)
