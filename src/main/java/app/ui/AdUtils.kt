package app.ui

/**
 * App-wide ad settings that screens and view models share.
 */
object AdUtils {
    /**
     * Mirrors the stored admin mode, read once when the main view model starts.
     */
    @JvmStatic
    var adminMode: Boolean = false
}
