package app.ui

/**
 * Invokes the callback with the stored value.
 */
class StringCallback(
    private val callback: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    /**
     * The value is fixed when the callback object is created.
     */
    override fun invoke() {
        callback(value)
    }
}
