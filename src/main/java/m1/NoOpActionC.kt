/*
 * Singleton no-argument function object; calling it changes no state whatsoever.
 */
package m1

object NoOpActionC : () -> Unit {

    override fun invoke() {
        //ignore
    }
}
