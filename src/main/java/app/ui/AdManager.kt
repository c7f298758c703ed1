/*
 * Loads rewarded and interstitial ads through a mediation manager that the application creates,
 * and shows whichever one is ready. Each load entry point checks two ad switches and the loading
 * flag. requestAd then replaces the manager's load listeners with one AdLoadListener, which wraps
 * the given success and failure callbacks, and starts the load. The callback objects at the end of
 * the file write the shared lastError, which showAd puts into its close message when nothing can
 * be shown. If a rewarded load fails and the remote "interstitial_if_failed" flag is on, an
 * interstitial load follows with its own callbacks.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import app.remoteconfig.FeatureFlags as Flags
import melon.mods.MelonModsApplication
import timber.log.Timber

object AdManager {

    /**
     * Every load and show entry point checks this flag. When it is true, they return early, and
     * showAd also calls onClose(null).
     */
    var loading: Boolean = false
    /**
     * Holds the last load failure text, or null after a successful load. showAd appends it to "Ad
     * not loaded (...)", where a null value prints as "null".
     */
    var lastError: String? = null
    var cache: Any? = null

    /**
     * Load rewarded ad in background.
     */
    fun loadRewardedAd(context: Context) {
        // Nothing loads unless both the remote "ads" flag (default true) and the app's ads setting
        // are on.
        if (!Flags.getBoolean("ads", true) || !AppFlags.AdsConfig.enabled) return

        if (loading) return
        Timber.d("load")

        // A manager is requested on each call, and the listeners are attached to whatever this
        // returns.
        val adManager = (context.applicationContext as MelonModsApplication).createAdManager()

        // Falls back to an interstitial when the rewarded ad fails to load, if enabled
        fun onFailed(reason: String) {
            // This local function captures adManager, so the fallback interstitial loads on the
            // same manager as the failed rewarded ad.
            if (Flags.getBoolean("interstitial_if_failed", true)) {
                // Clearing removes the rewarded listener, so only the fallback callbacks receive
                // the interstitial result.
                adManager.onAdLoadEvent.clear()
                adManager.onAdLoadEvent.add(
                    AdLoadListener(InterstitialFallbackLoaded, InterstitialFallbackFailed)
                )
                Timber.d("loadInterstitial")
                adManager.loadInterstitial()
            } else {
                // AdLoadListener has already prefixed the reason, so a "timeout" failure is stored
                // as "reason: reason: timeout".
                lastError = "reason: $reason"
            }
        }

        requestAd(adManager, interstitial = false, ClearAdErrorOnShow, ::onFailed)
    }

    fun loadAd(context: Context, interstitial: Boolean) {
        if (interstitial) {
            loadInterstitial(context)
        } else {
            loadRewardedAd(context)
        }
    }

    fun requestAd(
        adManager: MediationManager,
        interstitial: Boolean,
        onLoaded: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Clearing first stops earlier listeners on this manager from firing, so only the new
        // AdLoadListener receives this load's result.
        adManager.onAdLoadEvent.clear()
        adManager.onAdLoadEvent.add(AdLoadListener(onLoaded, onFailed))

        if (interstitial) {
            Timber.d("loadInterstitial")
            adManager.loadInterstitial()
        } else {
            Timber.d("loadRewardedAd")
            adManager.loadRewardedAd()
        }

    }

    /**
     * Load interstitial ad in background.
     */
    fun loadInterstitial(context: Context) {
        if (!Flags.getBoolean("ads", true) || !AppFlags.AdsConfig.enabled) return

        if (loading) return

        Timber.d("loadInterstitial")
        val adManager = (context.applicationContext as MelonModsApplication).createAdManager()
        requestAd(
            adManager,
            interstitial = true,
            onLoaded = ClearAdErrorOnLoad,
            onFailed = SetAdError
        )
    }

    /**
     * Show ad from cache.
     */
    fun showAd(
        activity: Activity?,
        forceInterstitial: Boolean,
        onClose: (String?) -> Unit
    ) {
        // Disabled ads or a load in progress count as a close with no error.
        if (!Flags.getBoolean("ads", true) || !AppFlags.AdsConfig.enabled || loading) {
            onClose(null)
            return
        }

        Timber.d("show(forceInterstitial=$forceInterstitial)")

        if (activity == null) return

        val adManager =
            (activity.applicationContext as MelonModsApplication).createAdManager()
        // onClose receives null when the ad closes and the SDK's message when showing fails.
        // Clicks, completion and display are only logged.
        val callback = object : AdCallback {
            override fun onClicked() {
                Timber.d("Ad clicked")
            }

            override fun onClosed() {
                Timber.d("Ad closed")
                onClose(null)
            }

            override fun onComplete() {
                Timber.d("Ad complete")
            }

            override fun onShowFailed(message: String) {
                Timber.d("Ad show error: $message")
                onClose(message)
            }

            override fun onShown(ad: AdStatusHandler) {
                Timber.d("Ad shown: $ad")
            }
        }

        // Rewarded is preferred unless an interstitial is forced. An interstitial is shown only if
        // it is ready and either the fallback flag is on or forceInterstitial is true. For
        // example, with forceInterstitial false, no rewarded ad ready and the flag off, control
        // reaches the else branch.
        if (adManager.isRewardedAdReady() && !forceInterstitial) {
            Timber.d("isRewardedAdReady")
            adManager.showRewardedAd(activity, callback)
        } else if ((Flags.getBoolean("interstitial_if_failed", true) || forceInterstitial) && adManager.isInterstitialReady) {
            Timber.d("isInterstitialReady")
            adManager.showInterstitial(activity, callback)
        } else {
            Timber.e("Can't show ad, it wasn't loaded")
            onClose("Ad not loaded (" + lastError + ")")
        }
    }


    /**
     * Adapts two lambdas to the SDK load callback. The failure text is prefixed, so a null reason
     * becomes "reason: null".
     */
    class AdLoadListener(
        private val onLoaded: () -> Unit,
        private val onFailed: (String) -> Unit
    ) : AdLoadCallback {
        override fun onAdFailedToLoad(type: AdType, reason: String?) {
            Timber.d("Ad loading error: $type, $reason")
            onFailed("reason: $reason")
        }

        override fun onAdLoaded(type: AdType) {
            Timber.d("Ad loaded: $type")
            onLoaded()
        }
    }

    /**
     * Serves as the rewarded load's success callback and clears any earlier failure.
     */
    object ClearAdErrorOnShow : () -> Unit {
        override fun invoke() {
            lastError = null
        }
    }

    /**
     * Serves as the direct interstitial load's failure callback. It adds "Reason: " in front of
     * text that AdLoadListener has already prefixed.
     */
    object SetAdError : (String) -> Unit {
        override fun invoke(reason: String) {
            lastError = "Reason: $reason"
        }
    }

    /** The fallback interstitial loaded, so the rewarded load's error no longer stands. */
    object InterstitialFallbackLoaded : () -> Unit {
        override fun invoke() {
            lastError = null
        }
    }

    /** The fallback interstitial failed too; its reason is kept for showAd to report. */
    object InterstitialFallbackFailed : (String) -> Unit {
        override fun invoke(reason: String) {
            lastError = reason
        }
    }

    /**
     * Serves as the direct interstitial load's success callback.
     */
    object ClearAdErrorOnLoad : () -> Unit {
        override fun invoke() {
            lastError = null
        }
    }
}
