/*
 * Deletes the mods whose ids arrive as the worker's input, republishing the repository's progress
 * as WorkManager progress data and reporting success or failure once deletion ends.
 */
package melon.mods.feature.main.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.di.AppHolder
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Class used by WorkManager to perform delete files operation in background
 */
class FilesDeleteWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Implementation of worker
     */
    override suspend fun doWork(): Result {
        return try {
            // A missing "key_mods" array throws here and, like any repository error, ends in the
            // catch below as a logged failure.
            val modIds = inputData.getIntArray("key_mods")!!
            val mainRepository = AppHolder.getComponent().getMainRepository()

            mainRepository.deleteMods(applicationContext, modIds) { progress ->
                val outputData = workDataOf(
                    "progress" to progress.toFloat(),
                )

                // Progress goes out as a Float under "progress" for observers of this work.
                setProgressAsync(outputData)
            }

            delay(200)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }
}
