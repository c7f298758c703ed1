/*
 * Serializable payload pairing the dialog avatars with the list of levels, encoded under a fixed
 * serial name.
 */
package dialogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.game.dialogs.data.DialogsResponse")
data class DialogsResponse(
    val avatars: DialogsAvatars,
    val levels: List<DialogsLevel>
)
