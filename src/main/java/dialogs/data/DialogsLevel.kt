package dialogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Представляет один уровень диалога.
 *
 * @property id Идентификатор уровня.
 * @property number Порядковый номер уровня.
 * @property name Название уровня.
 * @property intro Вступительный текст уровня.
 * @property firstQuestionId ID первого вопроса, с которого начинается этот уровень.
 * @property isFinal Флаг, указывающий, является ли этот уровень финальным.
 * @property questions Список всех вопросов, относящихся к этому уровню.
 */
@Serializable
data class DialogsLevel(
    val id: Int,
    val number: Int,
    val name: String,
    val intro: String,
    @SerialName("first_question_id")
    val firstQuestionId: Int,
    @SerialName("is_final")
    val isFinal: Boolean,
    val questions: List<DialogsQuestion>
)
