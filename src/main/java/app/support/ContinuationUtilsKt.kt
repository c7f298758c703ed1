/*
 * Fails a continuation with an exception. An IllegalStateException thrown while resuming is
 * logged, and any other throwable still propagates.
 */
package app.support

import timber.log.Timber
import kotlin.coroutines.Continuation

internal fun <T> Continuation<T>.resumeWithException(exception: IllegalStateException) {
    runCatching {
        resumeWith(Result.failure(exception))
    }.onFailure { throwable: Throwable ->
        if (throwable !is IllegalStateException) {
            throw throwable
        }

        Timber.e(throwable)
    }
}
