/*
 * Singleton string callback that discards its argument without any side effect.
 */
package m1

object NoOpStringActionB : (String) -> Unit {

    override fun invoke(it: String) {
        //ignore
    }
}
