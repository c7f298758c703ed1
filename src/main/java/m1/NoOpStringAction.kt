/*
 * Singleton callback taking a string that ignores it and does nothing.
 */
package m1

object NoOpStringAction : (String) -> Unit {

    override fun invoke(it: String) {
        //ignore
    }
}
