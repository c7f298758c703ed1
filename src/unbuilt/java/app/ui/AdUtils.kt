package app.ui

import android.content.Context

/**
 * App-wide ad settings that screens and view models share.
 */
object AdUtils {
    /**
     * Mirrors the stored admin mode, read once when the main view model starts.
     */
    @JvmStatic
    var adminMode: Boolean = false

    /**
     * Gets the next ad ready after a reward; it needs only the application context, so it loads
     * and the screen shows it later.
     */
    @JvmStatic
    fun show(context: Context, interstitial: Boolean) {
        AdManager.loadAd(context, interstitial)
    }
}
