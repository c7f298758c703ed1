/*
 * Suspending step that refreshes the host view model's file storage using the given context.
 */
package app.ui

import android.content.Context

class ModsInitCoroutine(
    private val host: ModsViewModel,
    private val context: Context,
) {
    suspend fun run() {
        host.filesStorage.refresh(context)
    }
}
