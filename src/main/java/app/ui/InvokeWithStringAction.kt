package app.ui

/**
 * Обертка для вызова с параметром.
 */
class InvokeWithStringAction(private val callback : (String) -> Unit, private val value: String) : () -> Unit {

    /**
     * Passes the stored value to the callback, so it can be used as a plain no-argument action.
     */
    override fun invoke() {
        callback.invoke(value)
    }
}
