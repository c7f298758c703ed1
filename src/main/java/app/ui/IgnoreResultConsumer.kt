package app.ui

import app.mods.FileFilter

/**
 * Ignores input parameter, no processing needed.
 */
object IgnoreResultConsumer : (FileFilter) -> Unit {
    /**
     * Used where a callback is required but its result is not needed.
     */
    override fun invoke(it: FileFilter) {
        // Empty
    }
}
