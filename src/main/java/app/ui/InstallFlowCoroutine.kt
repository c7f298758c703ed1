/*
 * Installs the mod currently shown by the view model and feeds the outcome back into it. Id, name,
 * files and install type are read once from the current ModScreenState, and then the installer
 * runs on the IO dispatcher with a success callback and an error callback. On success, the
 * callback starts a categories sync, applies two reducers, may ask for an in-app review, starts an
 * initialization job and sends analytics. On error, it defers to onInstallError.
 */
package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.mods.ModZipInstaller as ModInstallWork
import app.remoteconfig.FeatureFlags
import app.support.findActivity
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallFlowCoroutine(
    private val viewModel: ModViewModel,
    private val context: Context,
    private val cacheDir: File
) {
    suspend operator fun invoke() {
        val installTracker = viewModel.installTracker
        val modId = viewModel.modId
        // This throws ClassCastException if the current state is not a ModScreenState.
        val screenState = viewModel.getState() as ModScreenState
        val modName = screenState.mod.name
        val modFiles = screenState.mod.files
        val installType = screenState.installType
        withContext(Dispatchers.IO) {
            ModInstallWork(
                cacheDir,
                installTracker,
                context,
                modId,
                modFiles,
                { ctx ->
                    viewModel.viewModelScope.launch { SyncCategoriesJob(viewModel)() }
                    viewModel.updateState(StateReducer(viewModel))
                    viewModel.updateState(ClearErrorAction)
                    // Ask for an in-app review when the remote flag allows it
                    if (FeatureFlags.getBoolean("rater", true)) {
                        (ctx.findActivity() as? ComponentActivity)?.let { activity ->
                            val reviewManager = ReviewManagerFactory.create(ctx)
                            // The review request is asynchronous. ReviewCompleteListener handles
                            // its completion using the manager and activity.
                            val reviewFlow = reviewManager.requestReviewFlow()
                            reviewFlow.addOnCompleteListener(ReviewCompleteListener(reviewManager, activity))
                        }
                    }
                    viewModel.viewModelScope.launch { InitializeCoroutine(viewModel, ctx)() }
                    viewModel.sendModAnalytics()
                },
                modName,
                { ctx -> viewModel.onInstallError(ctx) },
                installType
            ).install()
        }
        // This runs once install() returns, back on the caller's dispatcher.
        viewModel.updateState { state -> state.copy(hasSubscription = false) }
    }
}
