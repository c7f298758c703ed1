/*
 * Reducer copying a ModScreenState with showAdCoinsMenu set to true and every other field kept;
 * the companion holds one reusable instance.
 */
package app.ui

class ClearErrorStateAction : Function1<ModScreenState, ModScreenState> {

    override fun invoke(oldState: ModScreenState): ModScreenState {
        return oldState.copy(showAdCoinsMenu = true)
    }

    companion object {
        val instance = ClearErrorStateAction()
    }
}
