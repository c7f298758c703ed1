package app.media

import android.content.Context
import androidx.annotation.StringRes
import app.ui.AdManager
import timber.log.Timber

/**
 * Preloads the ad for one placement, named by its ad unit string resource (for example
 * R.string.interstitial_answer). The placements share the app's single mediation manager, so the
 * unit only decides the ad type: units named "*interstitial*" load an interstitial, all others a
 * rewarded ad (which falls back to an interstitial when it fails).
 */
class AdHelper(
    private val context: Context,
    @StringRes private val adUnit: Int,
) {
    /**
     * Resolved once, at construction. An id with no resource entry name gets a rewarded ad;
     * "interstitial_answer" gets an interstitial, and "gameadunit" a rewarded ad.
     */
    private val interstitial: Boolean =
        runCatching { context.resources.getResourceEntryName(adUnit) }
            .getOrDefault("")
            .contains("interstitial")

    /**
     * Starts loading in the background; [AdManager] skips it when ads are off or a load is running.
     */
    fun load() {
        // Logs null when the id is not a string resource, so logging never throws.
        Timber.d("load ad unit ${runCatching { context.getString(adUnit) }.getOrNull()}")
        AdManager.loadAd(context.applicationContext, interstitial)
    }

    /** Same as [load]. */
    fun loadAd() = load()

    /**
     * Kept per instance, so a newly built helper hands out true once again.
     */
    private var successConsumed = false

    /**
     * True on the first call only: the success this helper stands for is taken once, so feedback
     * tied to it does not repeat.
     */
    fun getSuccessConsumed(): Boolean {
        if (successConsumed) return false
        successConsumed = true
        return true
    }
}
