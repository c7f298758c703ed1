/*
 * Reacts to the categories load result. On success it queues a one-off background job unless a
 * preference shows the files were already renamed, then may open the subscription screen. On error
 * it logs the message and ends loading with the error in state. Loading is ignored.
 */
package app.ui

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.events.EmptyNavOptions
import app.events.navigateTo
import app.config.remoteConfigBoolean as isEnabled
import app.preferences.PreferenceKeys
import app.state2.LoadState
import app.support.readPreferenceBlocking
import app.support.toErrorMessage
import melon.mods.feature.main.domain.ModsManagerWorker

class ModsWorkEventHandler(private val viewModel: CategoriesViewModel, private val context: Context) : suspend (LoadState<*>) -> Unit {
    override suspend fun invoke(result: LoadState<*>) {
        when (result) {
            is LoadState.Content -> {
                // An unset preference counts as false, so the job is queued when the flag was
                // never written.
                val renamed = readPreferenceBlocking(viewModel.preferences.dataStore, PreferenceKeys.isFilesRenamedWithPrefix) ?: false
                if (!renamed) {
                    viewModel.analytics.logEvent("rename_with_prefix")
                    // With ExistingWorkPolicy.KEEP, an unfinished job under the same unique name
                    // stays in place, so repeated successful loads add no duplicate.
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        "mods_manager_worker",
                        ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequest.Builder(ModsManagerWorker::class.java).addTag("mods_manager_worker").build()
                    )
                }
                // All four must hold: the remote flag, which defaults to false, no subscription in
                // state, isPromptDue returning false, and Google purchases enabled.
                if (isEnabled("subscription_on_launch", false) && !viewModel.state.hasSubscription && !viewModel.purchaseStorage.isPromptDue() && AppFlags.AdsConfig.isGooglePurchasesEnabled) {
                    viewModel.navigateTo("subscription", EmptyNavOptions)
                }
            }
            is LoadState.Error -> {
                val error = result.error.toErrorMessage()
                viewModel.analytics.logError("categories_error_load_items", mapOf("error" to error))
                // Only this branch resets isLoading; the success branch leaves it unchanged.
                viewModel.updateState { it.copy(isLoading = false, error = error) }
            }
            LoadState.Loading -> Unit
        }
    }
}
