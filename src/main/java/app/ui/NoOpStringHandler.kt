package app.ui

/**
 * Shared string callback whose invoke ignores its argument and does nothing.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
