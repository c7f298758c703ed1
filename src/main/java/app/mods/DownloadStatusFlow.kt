/*
 * Polls DownloadManager once a second for one download's status, then emits a single Boolean that
 * is true only on success and completes.
 */
package app.mods

import android.app.DownloadManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Polls the Android [DownloadManager] for download completion status.
 */
class DownloadStatusFlow(private val downloadId: Long, private val downloadManager: DownloadManager) {

    fun status(): Flow<Boolean> = flow {
        val isRunning = AtomicBoolean(true)
        while (isRunning.get()) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            // When the query returns no row for the ID, the status is treated as STATUS_FAILED, so
            // the flow then emits false.
            val download = if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            } else {
                DownloadManager.STATUS_FAILED
            }
            cursor.close()

            // Use status checks to determine whether to stop polling
            isRunning.set(download % DownloadManager.STATUS_SUCCESSFUL != 0)
            if (isRunning.get()) {
                delay(1.toDuration(DurationUnit.SECONDS))
            } else {
                emit(download == DownloadManager.STATUS_SUCCESSFUL)
            }
        }
    }
}
