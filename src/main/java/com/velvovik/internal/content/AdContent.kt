/*
 * Binds one banner mediation agent to an AdContainerView. It places the agent's view in the
 * container, reports the first show, and runs a refresh job that asks the container to load a new
 * ad after enough ticks. showAd starts the job by posting itself to CASHandler, and cancel, hideAd
 * and detachFromContainer stop it, with the active flag keeping the job from being posted twice.
 * Load callbacks from the agent either reset the tick count or tear the view down, and click and
 * revenue callbacks go to the container's adListener. The container is reached only through
 * containerRef, so each path checks first that it is still there.
 */
package com.velvovik.internal.content

import android.os.Handler
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.WeakRefDelegate
import com.velvovik.internal.bidding.BiddingLogger
import com.velvovik.internal.detach
import com.velvovik.internal.impl.AdContainerView
import com.velvovik.internal.logError
import com.velvovik.internal.mediation.AgentLoadListener
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.velvovik.sdk.nativead.CASNativeView
import com.cleversolutions.ads.AdPaidCallback
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import java.util.concurrent.atomic.AtomicBoolean

class AdContent(
    private val agent: MediationBannerAgent,
    controller: MediationRequest
) : BaseAdContent(controller, null), AdPaidCallback, CASJob, AgentLoadListener {

    /**
     * Backs the container property; run treats a null result as a lost container and tears the
     * agent down.
     */
    private val containerRef = WeakRefDelegate<AdContainerView?>(null)
    var container: AdContainerView? by containerRef
    /**
     * Handler the refresh job runs on, as given through setThread; cancel uses it only to remove
     * pending callbacks and then clears it.
     */
    private var thread: Handler? = null

    /**
     * Counts run() ticks that were not paused. It is compared against the container's
     * refreshInterval. It is reset when the bound agent loads.
     */
    @Volatile
    private var refreshCount = 0
    /**
     * True while the refresh job is posted; getAndSet in showAd and cancel makes each start and
     * each stop happen once per change of state.
     */
    private val active = AtomicBoolean(false)
    override fun isActive(): Boolean = active.get()

    override fun getThread(): Handler? = thread

    override fun setThread(thread: Handler?) {
        this.thread = thread
    }

    /**
     * Registers this object for the agent's content and load events and as its own AdCallback, so
     * callbacks dispatched by BaseAdContent reach this object.
     */
    init {
        agent.contentListener = this
        agent.loadListener = this
        callback = this
    }

    override fun onFailedToLoad(agent: MediationAgent) {
        // Only a failure of the bound agent ends this content; events from any other agent are
        // ignored.
        if (this.agent != agent) {
            return
        }

        agent.log("The ad has ended, the next ad is loading")
        // The load listener is unbound before the view is destroyed, so this content takes no
        // further load events from this agent.
        agent.loadListener = null

        container?.destroyAdViewAndCallError(1001, true)
    }

    @WorkerThread
    override fun run() {
        // A lost container ends the content: listeners are unbound, the agent is detached and
        // active is cleared, so a later showAd can post the job again.
        val container = container ?: run {
            agent.log("Ad banner container lost")
            agent.loadListener = null
            agent.contentListener = null
            detach(agent)
            active.set(false)
            return
        }

        // While ads are disabled the tick returns before counting, so the interval does not
        // advance.
        if (SdkServices.isAdsDisabled()) {
            return
        }
        val manager = container.manager
        // A null manager does not stop refreshing; only a manager that reports banners disabled
        // destroys the view and stops the job.
        if (manager != null && !manager.isEnabled(AdType.Banner)) {
            agent.log("Refresh ad job canceled: Banner manager is disabled")
            container.destroyAdViewAndCallError(1002, true)
            active.set(false)
            return
        }

        // Paused ticks are not counted, so a pause delays the next refresh by its full length.
        if (agent.refreshPaused.get()) {
            return
        }
        // With refreshInterval 30, the 30th counted tick after the last onLoaded calls tryLoadAd,
        // and every later tick does too until onLoaded resets the count; agents with sizeId 2 are
        // refreshed in hideAd instead.
        refreshCount++
        if (agent.sizeId != 2 && agent.isRefreshable
            && !container.inLoadedState
            && container.refreshInterval > 0
            && container.refreshInterval <= refreshCount
        ) {
            container.tryLoadAd()
        }
    }

    override fun onLoaded(agent: MediationAgent) {
        if (this.agent != agent) {
            return
        }

        // Restarting the count makes the next refresh wait a full interval after each successful
        // load.
        refreshCount = 0
        agent.log("The ad refresh interval has been reset", true)
        // Errors thrown by the container are logged so they do not propagate into the agent's load
        // callback.
        try {
            container?.onAdContentReady(agent, controller)
        } catch (e: Throwable) {
            logError(e, "Banner refresh: ", "CAS.AI", e)
        }
    }

    override fun onClicked() {
        val container = container ?: return
        container.adListener?.onAdViewClicked(container)
    }

    override fun onAdRevenuePaid(ad: AdStatusHandler) {
        val container = container ?: return
        container.adListener?.onAdViewPresented(container, ad)
    }

    @MainThread
    fun showAd(container: AdContainerView) {
        try {
            // A missing view throws a NullPointerException, and the generic catch below passes it
            // to b.
            val bannerView = agent.view
                ?: throw NullPointerException("Ad View is Null")

            val containerView = bannerView.parent
            // The view is already in this container, so the only work left is to make sure the
            // refresh job is running.
            if (containerView == container) {
                if (!active.getAndSet(true)) {
                    agent.log("Refresh loop resumed", true)
                    CASHandler.post(1000, this)
                }
                return
            }

            // The view is removed from any previous parent before the container is cleared,
            // because an Android View can have only one parent.
            detach(bannerView)
            try {
                container.removeAllViews()
            } catch (e: Throwable) {
                agent.warning("Remove all child: $e")
            }

            // A native view binds its pending ad only while the referenced ad still exists;
            // otherwise pendingAd is left as it was.
            if (bannerView is CASNativeView) {
                bannerView.pendingAd?.let {
                    val nativeAd = it.get()
                    if (nativeAd != null) {
                        bannerView.setNativeAd(nativeAd)
                        bannerView.pendingAd = null
                    }
                }
            }
            bannerView.visibility = View.VISIBLE
            container.addView(bannerView)

            // Only the first show creates the agent and reports the show and the TryShow event;
            // later shows just resume it.
            if (isShown()) {
                agent.resume()
                agent.log("Shown ads")
            } else {
                agent.create()
                agent.resume()
                reportShown(agent)
                trackEvent("TryShow", agent)
            }
            // Posts the refresh job with delay 1000 only if active was false, so repeated shows do
            // not post it twice.
            if (!active.getAndSet(true)) {
                agent.log("Refresh loop resumed", true)
                CASHandler.post(1000, this)
            }
        } catch (e: IllegalStateException) {
            agent.onAdFailedToLoad(e.message, 1001, 1000)
        } catch (e: Throwable) {
            CASHandler.post { b(this, e) }
        }
    }

    @MainThread
    fun detachFromContainer(container: AdContainerView) {
        // hideAd cancels the refresh job and pauses the agent before the container reference is
        // dropped.
        hideAd(container)

        this.container = null
        // Unbinding the listeners and detaching the agent run on CASHandler, not on the calling
        // main thread.
        CASHandler.post {
            agent.loadListener = null
            agent.contentListener = null
            detach(agent)
        }
    }

    @MainThread
    fun hideAd(container: AdContainerView) {
        cancel()

        agent.view?.let {
            // Pausing only a view that is not yet GONE keeps repeated hideAd calls from pausing
            // the agent twice.
            if (it.visibility != View.GONE) {
                try {
                    agent.log("Hidden ads", true)
                    agent.pause()
                } catch (e: Throwable) {
                    agent.warning("Exception on pause: $e")
                }
                it.visibility = View.GONE
            }
        }

        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.warning("Remove all child: $e")
        }
        // run never refreshes agents with sizeId 2, so their refresh check is made here when the
        // view is hidden, using the same interval rule.
        if (agent.sizeId == 2 && agent.isRefreshable
            && !container.inLoadedState
            && container.refreshInterval > 0
            && container.refreshInterval <= refreshCount
        ) {
            if (SdkServices.isDebugLogEnabled()) {
                BiddingLogger.log(
                    "BannerView${container.size}",
                    ": Try load new ad on hidden",
                    2,
                    "CAS.AI"
                )
            }
            container.tryLoadAd()
        }
    }

    override fun cancel() {
        // Only the call that flips active from true logs and removes the posted job; later calls
        // do nothing.
        if (active.getAndSet(false)) {
            agent.log("Refresh loop canceled", true)
            thread?.removeCallbacks(this)
            thread = null
        }
    }

    /** The container was queued for the next ad while this one stays shown. */
    @WorkerThread
    fun onEnqueued() {
        agent.log("Next ad requested after $refreshCount ticks", true)
    }

    @WorkerThread
    fun notifyImpressionComplete() {
        // A failure inside the agent is logged as a warning and not rethrown.
        try {
            agent.impressionComplete()
        } catch (e: Throwable) {
            agent.warning("Impression complete: $e")
        }
    }

    companion object {
        /** Posted by showAd after a show error: bans the agent's unit, then ends this content. */
        @JvmStatic
        fun b(content: AdContent, e: Throwable) {
            content.controller.markUnitBanned(content.agent, e)
            content.onFailedToLoad(content.agent)
        }
    }
}
