package app.ui

import android.content.Context
import com.cleversolutions.ads.android.CAS
import melon.mods.MelonModsApplication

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
        // Nothing is shown here; the flag only picks which kind AdManager loads.
        AdManager.loadAd(context, interstitial)
    }

    /**
     * Builds the ad manager again as the application does at start, in the given test mode, so the
     * next ad can load.
     */
    @JvmStatic
    fun setup(context: Context, isTest: Boolean) {
        (context.applicationContext as MelonModsApplication).createAdManager()
        CAS.settings.debugMode = !isTest
    }
}
