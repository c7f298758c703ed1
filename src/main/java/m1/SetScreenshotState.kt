/*
 * State update storing the cached screenshot in screenshot1, which the screenshot getter reads.
 */
package m1

import java.io.File

class SetScreenshotState(private val screenshot: File) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        return old.copy(screenshot1 = screenshot)
    }
}
