/*
 * Loads InMobi banner ads for the mediation layer. It uses InMobi's preload manager when a bidding
 * unit is attached and a plain load otherwise. One InMobiBanner is created lazily and wrapped in a
 * FrameLayout container that becomes the agent's view. The bid preload and the later load request
 * reuse that same instance. The inner listener sends load results and clicks to the agent, while
 * fetch results from a preload go to the bidding unit to price the bid. Disposing clears both the
 * banner reference and the view, so the next request builds a new banner.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationBannerAgent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import org.json.JSONException

internal class InMobiBannerAgent(
    private val placementId: Long,
    biddingUnit: InMobiBiddingUnit?
) : MediationBannerAgent(placementId.toString()), InMobiBiddingUnit.BiddingAgent {

    private var view: FrameLayout? = null
    override fun getView(): FrameLayout? = view

    private var banner: InMobiBanner? = null
    /**
     * Created once per agent and attached to every banner it builds; its biddingUnit decides
     * between the preload-manager load and a plain load.
     */
    private val listener = BannerEventListener(biddingUnit)

    override fun disposeAd() {
        super.disposeAd()
        setView(null)
        banner = null
    }

    @Throws(JSONException::class)
    override fun onRequestMainThread() {
        // The banner built during the bid preload is reused here, so the won bid is loaded on the
        // same instance.
        val banner = banner ?: createBanner(context.applicationContext)
        // Bidding ads are loaded through the preload manager
        if (listener.biddingUnit != null) banner.preloadManager.load()
        else banner.load()
    }

    override fun requestAd() = requestMainThread()

    fun setView(view: FrameLayout?) {
        this.view = view
    }

    @MainThread
    @Throws(JSONException::class)
    fun createBanner(activity: Context): InMobiBanner {
        // Any earlier banner is destroyed before it is replaced. A failure there is only logged,
        // so creation still goes ahead.
        banner?.run {
            try {
                destroy()
            } catch (ex: Throwable) {
                warning("Destroy error: $ex")
            }
        }
        val newInstance = InMobiBanner(activity, placementId)
        // Extras are built from the privacy settings as they are at creation time.
        newInstance.setExtras(AdLoadedCallbacks.buildExtras(privacySettings))
        newInstance.setEnableAutoRefresh(false)
        newInstance.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        newInstance.setListener(listener)
        // The container keeps the params object from createLayoutParams. The banner gets new
        // params with only the same width and height, so the two views share no params instance.
        val params = createLayoutParams()
        newInstance.layoutParams = FrameLayout.LayoutParams(params.width, params.height)
        val container = FrameLayout(activity.applicationContext)
        container.layoutParams = params
        container.addView(newInstance)
        // Banner and view are assigned together, so getView returns the container holding the
        // current banner.
        banner = newInstance
        setView(container)
        return newInstance
    }

    @Throws(JSONException::class)
    override fun preload(context: Context, bidding: InMobiBiddingUnit) {
        val banner = banner ?: createBanner(context.applicationContext)
        banner.preloadManager.preload()
    }

    /**
     * Inner class, so every callback reports on the enclosing agent.
     */
    inner class BannerEventListener(val biddingUnit: InMobiBiddingUnit?) : BannerAdEventListener() {

        override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
            setCreativeIdentifier(info.creativeID)
            onAdLoaded()
        }

        /**
         * The InMobi status is turned into a mediation error code by
         * AdLoadedCallbacks.getErrorCode, and its message is passed along.
         */
        override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            onAdFailedToLoad(status.message, AdLoadedCallbacks.getErrorCode(status))
        }

        /**
         * Fetch results go only to the bidding unit. Without a bidding unit they are dropped.
         */
        override fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
            biddingUnit?.onAgentFailed(this@InMobiBannerAgent, status)
        }

        override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
            biddingUnit?.onAgentLoaded(this@InMobiBannerAgent, info)
        }

        override fun onAdClicked(ad: InMobiBanner, params: MutableMap<Any?, Any?>) =
            this@InMobiBannerAgent.onAdClicked()
    }
}
