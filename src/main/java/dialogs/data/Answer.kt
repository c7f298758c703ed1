package dialogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One answer the player can pick.
 *
 * @property type What picking it does: LOAD goes on to [nextQuestionId], WIN ends the level won,
 * DISMISS ends it lost.
 * @property nextQuestionId The question that follows a LOAD answer; 0 means none.
 * @property message The bot's reply, shown after the answer.
 */
@Serializable
data class Answer(
    val id: Int,
    val text: String,
    val type: AnswerType,
    @SerialName("next_question_id")
    val nextQuestionId: Int = 0,
    val message: String = ""
)

/**
 * Serialized by the lowercase names below, so a constant can be renamed freely but those JSON
 * strings must stay as they are.
 */
@Serializable
enum class AnswerType {
    @SerialName("load")
    LOAD,

    @SerialName("win")
    WIN,

    @SerialName("dismiss")
    DISMISS
}
