/*
 * Implements an app-open ad that loads through a single mediation adapter, the one found under
 * "AdMob". The first loadAd stores the context and callback and posts SDK initialization. Adapter
 * initialization reports back through onMediationInitialized, which picks the ad unit id, builds
 * the app-open adapter and starts the load on the main thread. Later loads go straight to the
 * adapter. Show and content events are forwarded to contentCallback, and paid events are first
 * reported to SdkServices.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.AdContainerBase
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.TimeoutConfig
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.services.AdFlagStorage
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.AppOpenAdAdapter
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationInitListener
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.CASAppOpen
import com.cleversolutions.ads.LoadAdCallback
import com.cleversolutions.ads.MediationManager

internal class AppOpenAdImpl : CASAppOpen, MediationInitListener, AdPaidCallback, AdContainerBase {

    /**
     * managerId is always set. manager is only set by the first constructor; otherwise the manager
     * is looked up by id when initialization completes.
     */
    override val managerId: String
    private var manager: MediationManager? = null

    /**
     * The context is held only from loadAd until onMediationInitialized, which clears it.
     */
    private var context: Context? = null
    private var allowDefaultAds = false
    private var immersiveMode = false

    private var adapter: AppOpenAdAdapter? = null
    /**
     * Holds the pending load callback while the adapter initializes. It is cleared once it is
     * handed to the adapter or once a failure is reported.
     */
    private var loadCallback: LoadAdCallback? = null

    private var contentCallback: AdCallback? = null

    constructor(manager: MediationManager) {
        this.managerId = manager.managerID
        this.manager = manager
    }

    constructor(managerId: String) {
        this.managerId = managerId
    }

    override fun getContentCallback(): AdCallback? = contentCallback

    override fun setContentCallback(callback: AdCallback?) {
        contentCallback = callback
    }

    override fun isAdAvailable(): Boolean {
        return adapter?.isAdAvailable() == true
    }

    override fun loadAd(context: Context, allowDefaultAds: Boolean, callback: LoadAdCallback?) {
        this.context = context
        this.allowDefaultAds = allowDefaultAds
        val adapter = adapter
        if (adapter != null) {
            if (SdkServices.isDebugMode()) {
                Log.println(Log.DEBUG, "CAS.AI", "AppOpenAd: Begin load adapter ad")
            }
            adapter.loadAd(context, allowDefaultAds, callback)
            this.loadCallback = null
        } else {
            // Any load before the adapter exists stores its callback and posts initialization. A
            // second such call replaces the stored callback and posts another init.
            this.loadCallback = callback
            CASHandler.post { runAdapterInit(context, this) }
        }
    }

    override fun onMediationInitialized(wrapper: MediationAdapter) {
        // Falls back to the service context when loadAd stored none.
        val context = this.context ?: SdkServices.getContextService().getContext()
        this.context = null
        val manager = manager as? MediationCore ?: SdkServices.findManager(managerId)
        // The unit id is chosen in this order. A manager id of "demo", or test mode with a
        // manager, gives the sample unit. A found manager gives its app-open unit. Otherwise
        // cached request data for a demo manager's key is used, then the defaults.
        val unitId = if (managerId == "demo" || manager != null && SdkServices.isTestAdMode()) {
            "ca-app-pub-3940256099942544/3419835294" // Google Sample
        } else if (manager != null) {
            manager.getAppOpenUnitId()
        } else {
            val key = TimeoutConfig.getCacheKey(DemoMediationManager(managerId))
            val data = AdRequestData.load(context, key)
                ?: AdRequestData.loadDefault(context, key)
            data?.appOpenUnitId
        }

        // An id that is empty or lacks '/' fails the load before the adapter is touched.
        if (unitId.isNullOrEmpty() || !unitId.contains('/')) {
            reportLoadError(AdError(6))
            return
        }

        if (!wrapper.isInitialized()) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter initialization failed")
            reportLoadError(AdError(0))
            return
        }

        val adapter = wrapper.initAppOpenAd(unitId, this)
        if (adapter == null) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter not supported required format")
            reportLoadError(AdError(0))
            return
        }
        if (SdkServices.isDebugMode()) {
            Log.println(Log.DEBUG, "CAS.AI", "AppOpenAd: Adapter initialized")
        }
        this.adapter = adapter

        // startAdapterLoad reads loadCallback when it runs, so it gets the latest stored callback,
        // or null if a failure was already reported.
        CASHandler.main { startAdapterLoad(this, adapter, context) }
    }

    private fun reportLoadError(error: AdError) {
        // The callback is cleared before posting, so a failure is delivered at most once.
        loadCallback?.let {
            loadCallback = null
            CASHandler.main { deliverLoadFailure(it, error) }
        }
    }

    override fun setImmersiveMode(value: Boolean) {
        immersiveMode = value
    }

    override fun show(activity: Activity) {
        val adapter = adapter
        if (adapter != null && adapter.isAdAvailable()) {
            adapter.show(activity, this, immersiveMode)
        } else {
            Log.println(Log.WARN, "CAS.AI", "$logTag: Adapter not ready to show")
            // A not-ready show goes through onShowFailed, so it reaches the content callback like
            // any other show failure.
            val message = AdError(AdError.CODE_NOT_READY).message
            onShowFailed(message)
        }
    }

    override fun onAdRevenuePaid(ad: AdStatusHandler) {
        val info = ImpressionInfo(ad)
        // Revenue is reported first, then forwarded only if the content callback also implements
        // AdPaidCallback.
        SdkServices.reportAdRevenue(info, "AppOpen")
        (contentCallback as? AdPaidCallback)?.onAdRevenuePaid(info)
    }

    override fun onShown(ad: AdStatusHandler) {
        contentCallback?.onShown(ad)
    }

    override fun onShowFailed(message: String) {
        contentCallback?.onShowFailed(message)
    }

    override fun onClicked() {
        contentCallback?.onClicked()
    }

    override fun onClosed() {
        contentCallback?.onClosed()
    }

    override val logTag: String
        get() {
            return "AppOpenAd"
        }

    companion object {

        private fun runAdapterInit(context: Context, appOpenAd: AppOpenAdImpl) {
            SdkServices.initialize(context)

            AdFlagStorage.setFlag(SdkServices.getSettingsStorage(), 64)

            // If no "AdMob" adapter is found, the load fails with AdError(3) and no initialization
            // is started.
            val adapter = SdkServices.getAdapters().findAdapter("AdMob")
                ?: return appOpenAd.reportLoadError(AdError(3))
            // The ad itself is passed as the MediationInitListener, and its onMediationInitialized
            // continues the load.
            adapter.initialize(appOpenAd)
        }

        private fun startAdapterLoad(appOpenAd: AppOpenAdImpl, adapter: AppOpenAdAdapter, context: Context) {
            if (SdkServices.isDebugMode()) {
                Log.println(Log.DEBUG, "CAS.AI", "AppOpenAd: Begin load adapter ad")
            }
            // Execute when in Main thread
            adapter.loadAd(context, appOpenAd.allowDefaultAds, appOpenAd.loadCallback)
            // Cleared after hand-off, so a later initialization result cannot deliver to the same
            // callback again.
            appOpenAd.loadCallback = null
        }

        private fun deliverLoadFailure(callback: LoadAdCallback, error: AdError) {
            callback.onAdFailedToLoad(error)
        }

    }

}
