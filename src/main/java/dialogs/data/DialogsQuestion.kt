package dialogs.data

import kotlinx.serialization.Serializable

/**
 * Представляет один вопрос и возможные варианты ответов.
 *
 * @property id Идентификатор вопроса.
 * @property text Текст самого вопроса.
 * @property answers Список доступных вариантов ответа.
 */
@Serializable
data class DialogsQuestion(
    val id: Int,
    val text: String,
    val answers: List<Answer>
)
