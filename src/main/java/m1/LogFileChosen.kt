/*
 * Suspend callback that debug-logs the chosen uri and then hands it, possibly null, to onChosen.
 */
package m1

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LogFileChosen(private val uri: Uri?, private val onChosen: (Uri?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("File chooser: $uri")
        return onChosen(uri)
    }
}
