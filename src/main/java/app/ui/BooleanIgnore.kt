package app.ui

/**
 * Ignored boolean value consumer.
 */
object BooleanIgnore : (Boolean) -> Unit {
    /**
     * Used where a callback is required but its value is not needed.
     */
    override fun invoke(it: Boolean) {
        // Empty
    }
}
