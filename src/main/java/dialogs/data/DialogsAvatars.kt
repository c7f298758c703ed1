package dialogs.data

import kotlinx.serialization.Serializable

/**
 * Списки аватаров игрока и бота для диалогов.
 */
@Serializable
data class DialogsAvatars(
    val gamer: List<String>,
    val bot: List<String>
)
