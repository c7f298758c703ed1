/*
 * Singleton no-argument callback that does nothing whenever it is invoked.
 */
package m1

object NoOpActionB : () -> Unit {

    override fun invoke() {
        //ignore
    }
}
