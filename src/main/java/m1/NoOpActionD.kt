/*
 * Singleton no-argument callback whose invoke body is intentionally left empty.
 */
package m1

object NoOpActionD : () -> Unit {

    override fun invoke() {
        //ignore
    }
}
