/*
 * Copies the state with timer set to the milliseconds left; StateCountDownTimer.onTick supplies
 * them.
 */
package app.game

class UpdateTickState(val millisUntilFinished: Long) : (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            timer = millisUntilFinished
        )
    }
}
