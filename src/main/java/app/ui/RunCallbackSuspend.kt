package app.ui

// --- Callback -> Suspend Action ---
class RunCallbackSuspend(private val callback: () -> Unit) {
    /**
     * Runs the stored callback synchronously inside the suspend call; it never suspends itself.
     */
    suspend fun run() = callback()
}
