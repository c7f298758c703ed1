/*
 * Suspends for one second, then ends the process with exit status zero.
 */
package disclaimer

import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

object ExitAppAfterDelay {
    suspend fun exit() {
        delay(1.seconds)
        exitProcess(0)
    }
}
