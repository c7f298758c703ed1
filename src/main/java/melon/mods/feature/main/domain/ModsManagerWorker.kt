/*
 * Runs the session manager's renameFiles step as WorkManager background work; any Exception is
 * logged and reported as Result.failure(), and normal completion as Result.success().
 */
package melon.mods.feature.main.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.AppHolder
import timber.log.Timber

/**
 * Class used by WorkManager to rename files in background
 */
class ModsManagerWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Implementation of worker
     */
    override suspend fun doWork(): Result {
        return try {
            // The session manager is looked up from the app component on each run rather than
            // passed to the constructor.
            val modFilesRenamer = AppHolder.getComponent().getSessionManager()
            modFilesRenamer.renameFiles(applicationContext)

            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }
}
