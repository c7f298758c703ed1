package app.ui

// Parameterless function type `() -> Unit` with a no-op body.
object ClickNoOp : () -> Unit {
    override fun invoke() {}
}
