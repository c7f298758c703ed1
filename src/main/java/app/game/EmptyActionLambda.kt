/*
 * A no-argument callback that does nothing, shared as one instance.
 */
package app.game

class EmptyActionLambda : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val instance = EmptyActionLambda()
    }
}
