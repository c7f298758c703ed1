package app.game

import android.os.CountDownTimer

class StateCountDownTimer(
    millisInFuture: Long,
    val model: GameViewModel
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    companion object {
        /**
         * Tick period in milliseconds, so onTick fires about once a second.
         */
        const val countDownInterval = 1000L
    }

    //Когда отсчет завершается при активной игре, показываем меню окончания игры
    override fun onFinish() {
        // The cast throws if the model's current state is not a GameScreenState.
        if ((model.currentState() as GameScreenState).gameEnabled) {
            model.updateState(
                ShowFinishedState
            )
        } else {
            // When the game is not enabled, the end of the countdown calls
            // observeRemoteInfo(false) instead of showing the menu.
            model.observeRemoteInfo(false)
        }
    }

    //Сохраняем в состоянии количество миллисекунд, оставшихся до окончания отсчета
    override fun onTick(millisUntilFinished: Long) {
        model.updateState(
            UpdateTickState(millisUntilFinished)
        )
    }

}
