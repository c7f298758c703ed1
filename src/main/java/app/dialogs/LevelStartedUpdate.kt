package app.dialogs

import dialogs.data.DialogsQuestion

/**
 * Puts the request's answers on screen and marks the level as running; the request's bot line is
 * added separately.
 */
class LevelStartedUpdate(
    private val request: DialogsQuestion,
) : (DialogsScreenState) -> DialogsScreenState {
    /**
     * Fields not named here, including the message list, carry over unchanged from state.
     */
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            answers = request.answers,
            inProgress = true,
            showAnswers = true,
        )
    }
}
