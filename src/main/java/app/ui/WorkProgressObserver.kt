/*
 * Observes a WorkInfo list and copies the first job's progress into the mods view model. Once that
 * job has succeeded, it reloads mods, clears categories and posts an import success message.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import app.events.postSuccessRes
import kotlinx.coroutines.launch

class WorkProgressObserver(private val viewModel: ModsViewModel, private val context: Context) : (List<WorkInfo>) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>) {
        // Only the first entry is read; an empty list does nothing.
        workInfos.firstOrNull()?.let { workInfo ->
            val progress = workInfo.progress.getFloat("progress", viewModel.state.progress)
            // A missing key falls back to the current state's progress. For example, if the job
            // succeeded without reporting progress and the state holds 0, nothing runs, not even
            // the success steps.
            if (progress > 0) {
                viewModel.updateState(SetFloatStateUpdate(progress))
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    viewModel.viewModelScope.launch { ModsInitCoroutine(viewModel, context).run() }
                    viewModel.updateState(ClearCategories)
                    viewModel.postSuccessRes(R.string.import_success_message)
                }
            }
        }
    }
}
