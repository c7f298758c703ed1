package app.ui

import android.content.Context

class ModsInitCoroutine(
    private val host: InstallHost,
    private val context: Context,
) {
    /**
     * Suspends until the files refresher has finished refreshing with this context.
     */
    suspend fun run() {
        host.filesRefresher.refresh(context)
    }
}
