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
     * Gets the next ad ready in the background; hands on to [AdManager], which shows it later
     * from an activity.
     */
    @JvmStatic
    fun show(context: Context, interstitial: Boolean) {
        AdManager.loadAd(context, interstitial)
    }
}
