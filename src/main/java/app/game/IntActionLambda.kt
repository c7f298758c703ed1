/*
 * An Int callback that ignores its argument, shared as one instance.
 */
package app.game

class IntActionLambda : Function1<Int, Unit> {
    override fun invoke(item: Int) = Unit

    companion object {
        val instance = IntActionLambda()
    }
}
