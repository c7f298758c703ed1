/*
 * Suspending action that writes the stored flag into showServicesOfNetwork state.
 */
package app.ui

class ApplyFlagSuspend(private val enabled: Boolean, private val viewModel: ModViewModel) {
    suspend fun run() = viewModel.updateState { it.copy(showServicesOfNetwork = enabled) }
}
