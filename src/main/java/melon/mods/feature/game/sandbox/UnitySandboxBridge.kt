/*
 * Exposes ad readiness checks, rewarded and interstitial ad display, and activity closing,
 * resolving the current Unity activity by reflection on every call and returning false or doing
 * nothing when none is found. Ad closes are forwarded to the UnitySandboxCallback set through
 * setBridgeCallback, so it must be set before an ad is shown for the close to be reported.
 */
package melon.mods.feature.game.sandbox

import com.unity3d.player.UnityPlayerActivity
import app.ui.AdManager
import java.lang.ref.WeakReference
import melon.mods.MelonModsApplication
import timber.log.Timber

class UnitySandboxBridge {

    private var bridgeCallback: UnitySandboxCallback? = null

    /**
     * Reads the static currentActivity field reflectively as a WeakReference; yields null when the
     * field holds no WeakReference or its activity has been collected.
     */
    private val unityActivity: UnityPlayerActivity?
        get() {
            val currentActivity = UnityPlayerActivity.currentActivity

            val unityPlayerActivityClass = UnityPlayerActivity::class.java
            val field = unityPlayerActivityClass.getField("currentActivity")

            val reference = field.get(null) as? WeakReference<*>

            Timber.d("reference presented: ${reference != null}")

            val activity = reference?.get() as UnityPlayerActivity?

            Timber.d("activity presented: ${activity != null}")

            return activity
        }

    fun setBridgeCallback(callback: UnitySandboxCallback) {
        bridgeCallback = callback
    }

    private fun invokeCallback() {
        bridgeCallback?.onAdClose()
    }

    /**
     * Creates a new ad manager from the application on each check; without a Unity activity the
     * answer is false.
     */
    fun isRewardedAdReady(): Boolean {
        val activity = unityActivity
        return activity?.let {
            val applicationContext = it.applicationContext as MelonModsApplication

            return@let applicationContext.createAdManager().isRewardedAdReady()
        } ?: false
    }

    fun isInterstitialReady(): Boolean {
        val activity = unityActivity
        return activity?.let {
            val applicationContext = it.applicationContext as MelonModsApplication

            return@let applicationContext.createAdManager().isInterstitialReady
        } ?: false
    }

    /**
     * Same as showInterstitial except that forceInterstitial is false; the close handler calls
     * onAdClose only if a callback was set.
     */
    fun showRewarded() {
        Timber.d("showRewarded")

        unityActivity?.let {
            AdManager.showAd(
                activity = it,
                forceInterstitial = false,
                onClose = {
                    invokeCallback()
                }
            )
        }
    }

    fun showInterstitial() {
        Timber.d("showInterstitial")

        unityActivity?.let {
            AdManager.showAd(
                activity = it,
                forceInterstitial = true,
                onClose = {
                    invokeCallback()
                }
            )
        }
    }

    fun closeActivity() {
        Timber.d("closeActivity")

        unityActivity?.close()
    }

}
