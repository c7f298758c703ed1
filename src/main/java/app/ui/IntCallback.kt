package app.ui

// --- Callback ---
class IntCallback(private val callback: (Int) -> Unit, private val value: Int) : () -> Unit { override fun invoke() = callback(value) }
