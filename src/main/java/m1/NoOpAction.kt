/*
 * Singleton no-argument function object whose invocation has no effect at all.
 */
package m1

object NoOpAction : () -> Unit {

    override fun invoke() {
        //ignore
    }
}
