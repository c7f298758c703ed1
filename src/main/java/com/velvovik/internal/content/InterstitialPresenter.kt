/*
 * Presents one fullscreen impression per instance and routes its outcome to the AdCallback and the
 * MediationRequest. showOn picks the activity and then a source, in order: a winner agent from the
 * controller, an integration loader, a redirect to interstitial mediation for rewarded requests,
 * or a last-page wrapper. If none applies, it reports a failure based on waterfall and bidding
 * state. tryShow publishes the instance in the shared companion current and posts showAd to the
 * main thread. The agent reports back through onAgentAttached on close or onAgentError on failure;
 * both clear shared state with finishShow and release the agent, and the error path retries with a
 * new presenter.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.bidding.BiddingLogger
import com.velvovik.internal.errorCodeToString
import com.velvovik.internal.getActivityInfo
import com.velvovik.internal.integration.IntegrationLoader
import com.velvovik.internal.integration.IntegrationRequest
import com.velvovik.internal.lastpagead.LastPageAdWrapper
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.releaseSafely
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CASEvent
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import java.io.NotActiveException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

class InterstitialPresenter(
    controller: MediationRequest,
    callback: AdCallback?
) : BaseAdContent(controller, callback) {

    /**
     * Runnables queued here run once, when the show ends in finishShow.
     */
    private val closeEvents = CASEvent<Runnable>()

    private var requestId = 0
    /**
     * Time showOn last ran; a later showOn compares its own time against this to decide whether
     * the visible ad is still recent.
     */
    private var constructionTime = 0L
    private var agent: MediationAgent? = null

    /**
     * Detaches and frees the agent and returns it to its manager. Unless loadingMode is 5, it then
     * resets the controller and starts a new load. A null agent skips the release but still
     * reloads.
     */
    private fun releaseAgent(agent: MediationAgent?) {
        if (agent != null) {
            agent.contentListener = null
            agent.releaseSafely()
            agent.manager?.releaseAgent(agent)
        }
        if (CAS.settings.loadingMode != 5) {
            controller.resetStatus()
            controller.requestLoad()
        }
    }

    /**
     * Clears the shared presenter, the agent and any launcher-restart job before close handlers
     * run, so a handler that starts a new show finds no current presenter.
     */
    private fun finishShow() {
        current = null
        agent = null

        pendingJob?.cancel()
        pendingJob = null

        // Run and clear all pending close handlers
        var node = closeEvents.root
        // The list is detached before iterating, so each handler runs once, and a handler that
        // throws is logged without stopping the rest.
        closeEvents.clear()
        while (node != null) {
            val next = node.next
            try {
                node.value.run()
            } catch (th: Throwable) {
                Log.e("CAS", "From event", th)
            }
            node = next
        }
        controller.checkLoadingMode()
    }

    override fun onAgentAttached(agent: MediationAgent) {
        // Ignored unless this presenter is current, so a stale or already failed show cannot
        // report a close.
        if (this != current) return
        SdkServices.adCloseListener()?.onAdClosed()
        if (controller.adType == AdType.Interstitial) {
            // Stamps the time from which PresentHelper.getDelay measures the interstitial
            // interval.
            lastInterstitialTime.set(System.currentTimeMillis())
        }
        finishShow()
        reportPaidImpression(agent)

        // Interstitials always report completion; other types do only when isCompleted says so.
        // Completed is always dispatched before Closed.
        if (isCompleted() || controller.adType == AdType.Interstitial) {
            agent.log("Completed")
            CallbackDispatcher(callback).dispatch(AD_COMPLETED, Unit)
        }
        agent.log("Closed")
        trackEvent("Closed", agent)
        CallbackDispatcher(callback).dispatch(AD_CLOSED, Unit)
        releaseAgent(agent)
    }

    fun setRequestId(requestId: Int) {
        this.requestId = requestId
    }

    @WorkerThread
    fun showOn(activity: Activity?) {
        val manager = controller.manager ?: return
        // An explicit activity wins, then the controller context if it is an Activity, then the
        // tracked activity.
        val activityToPresent = activity ?: controller.context as? Activity
        ?: SdkServices.activityTracker().activityOrNull

        if (activityToPresent == null) {
            BiddingLogger.log(
                controller.typeName,
                ": Activity to present ads are lost",
                Log.ERROR,
                "CAS.AI"
            )
            reportFailure(0, "NoContext")
            return
        }
        if (activity != null) {
            // Only an explicit activity replaces the controller context; the fallbacks leave it
            // unchanged.
            controller.context = activity
        }
        val currentTime = System.currentTimeMillis()
        constructionTime = currentTime
        val current = current
        if (current != null) {
            // Another ad was presented less than 10 seconds ago
            if (current.constructionTime + 10000L >= currentTime) {
                reportFailure(
                    2002,
                    "Displayed:${current.agent?.network}"
                )
                return
            }
            // Once 10 seconds have passed, the old show is failed with code 0 and no tracked
            // event, and this show goes ahead.
            Log.println(
                Log.ERROR,
                "CAS.AI",
                "${controller.typeName}: Visible ads skipped after timeout: ${constructionTime - current.constructionTime}"
            )
            current.reportFailure(0, null)
        }
        if (SdkServices.isAppPaused()) {
            reportFailure(
                2003,
                "AppPaused"
            )
            return
        }
        // A ready agent is always preferred over every fallback below.
        val readyAgent = controller.pickWinnerAgent()
        if (readyAgent != null) {
            tryShow(readyAgent, activityToPresent)
            return
        }
        if (SdkServices.isIntegrationMode()) {
            val request = IntegrationRequest(activityToPresent, manager)
            tryShow(
                IntegrationLoader(
                    request,
                    controller.waterfallManager, MediationInfoData(
                        "LastPage",
                        if (SdkServices.network().isConnected()) "WithNet" else "NoNet",
                        12
                    )
                ), activityToPresent
            )
            return
        }
        if (controller.adType == AdType.Rewarded
            && CAS.settings.allowInterstitialAdsWhenVideoCostAreLower
        ) {
            if (SdkServices.isDebugMode()) {
                BiddingLogger.log(
                    controller.typeName,
                    ": Ad not ready. But impression redirected to Interstitial Ad",
                    Log.DEBUG,
                    "CAS.AI"
                )
            }
            // The redirect shows through interstitial mediation but keeps this callback and
            // request id, so the caller still receives the events.
            InterstitialPresenter(manager.interstitialMediation, callback)
                .apply {
                    setRequestId(this@InterstitialPresenter.requestId)
                }
                .showOn(activityToPresent)
            return
        }
        val waterfall = controller.waterfallManager
        val biddingManager = controller.biddingManager
        manager.lastPageAdContent?.let { content ->
            tryShow(
                LastPageAdWrapper(
                    content,
                    waterfall,
                    MediationInfoData(
                        "LastPage",
                        if (SdkServices.network().isConnected()) "WithNet" else "NoNet",
                        12
                    )
                ), activityToPresent
            )
            return
        }
        // Reaching this point means nothing could be shown, so shared state is cleared before the
        // failure reason is chosen.
        finishShow()
        when {
            // Empty unit lists on both sides give code 6. A finished waterfall with idle bidding
            // gives 1001 or 2, depending on connectivity. Anything still in progress is reported
            // as 1001 with a Loading event.
            waterfall.getUnits().isEmpty() && biddingManager.getUnits().isEmpty() -> {
                reportFailure(
                    6,
                    "NoConfig"
                )
            }

            waterfall.isFinished() && biddingManager.isIdle() -> {
                if (SdkServices.network().isConnected()) {
                    reportFailure(
                        1001,
                        "NoFill"
                    )
                } else {
                    reportFailure(
                        2,
                        "NoNet"
                    )
                }
            }

            else -> {
                reportFailure(
                    1001,
                    "Loading"
                )
            }
        }
        releaseAgent(null)
    }

    @WorkerThread
    private fun tryShow(agent: MediationAgent, activity: Activity) {
        // Setting current before posting lets the agent's later callbacks pass the current check
        // in onAgentAttached and onAgentError.
        current = this
        this.agent = agent
        trackEvent("TryShow", agent)
        agent.log("Try show", true)
        agent.errorCode = 0
        agent.contentListener = this
        // Runs on the main thread under requestId; an exception thrown by showAd goes to the
        // agent's onAdFailedToShow instead of escaping the runnable.
        CASHandler.main(requestId, Runnable {
            try {
                agent.showAd(activity)
            } catch (th: Throwable) {
                agent.onAdFailedToShow(th)
            }
        })
    }

    private fun reportFailure(code: Int, event: String?) {
        val message = errorCodeToString(code)
        // Code 0 skips the debug log but still dispatches a failure, so the callback always
        // receives AD_SHOW_FAILED.
        if (code != 0) {
            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "${controller.typeName}: Show Failed: $message"
                )
            }
        }
        CallbackDispatcher(callback).dispatch(AD_SHOW_FAILED, message)
        // A null event skips stats tracking; the timeout and launcher-restart paths pass null.
        if (event != null) {
            SdkServices.stats().trackShowFailure(controller.adType.name, event)
        }
    }

    @WorkerThread
    override fun onAgentError(agent: MediationAgent, error: Throwable) {
        super.onAgentError(agent, error)
        // The superclass handler runs for every presenter; only the current one fails the show and
        // retries.
        if (this != current) return
        agent.warning("Show failed: $error")
        agent.setErrorDelay(error.message.toString(), -1)
        finishShow()
        trackEvent("Fail:$error", agent)
        // A NotActiveException leaves the unit unbanned; any other error bans it on the
        // controller.
        if (error !is NotActiveException) {
            controller.markUnitBanned(agent, error)
        }
        releaseAgent(agent)
        // Retries on the same controller and request id with no activity, so showOn falls back to
        // the controller context or the tracked activity.
        InterstitialPresenter(controller, callback)
            .apply {
                setRequestId(this@InterstitialPresenter.requestId)
            }
            .showOn(null)
    }

    companion object {
        /**
         * One presenter at most is current across all instances; tryShow sets it and finishShow
         * clears it.
         */
        var current: InterstitialPresenter? = null
            private set

        /**
         * Delayed restart check posted by checkLauncherRestart; cancelled by finishShow or by the
         * next check.
         */
        private var pendingJob: CASJob? = null

        val lastInterstitialTime = AtomicLong()

        /** Milliseconds until the next fullscreen ad may show; below 1 when it may show now. */
        fun remainingIntervalMillis(): Int = PresentHelper.getDelay()
    }

    object PresentHelper {

        /**
         * Returns the larger of the SDK minimum delay and the time left in the interval. Example:
         * with a 30 second interval and the last interstitial 12 seconds ago, offset is 30000 -
         * 12000 = 18000 ms.
         */
        fun getDelay(): Int {
            var safeDelay = SdkServices.minShowDelay()
            val offsetSeconds = CAS.settings.interstitialInterval
            if (offsetSeconds > 0) {
                val offset = offsetSeconds * 1000L + lastInterstitialTime.get() - System.currentTimeMillis()
                if (offset > 0) {
                    safeDelay = max(safeDelay, offset.toInt())
                }
            }
            return safeDelay
        }

        @MainThread
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkLauncherRestart(activity: Activity) {
            // Any earlier pending restart is dropped first, even when this call then returns
            // early.
            pendingJob?.cancel()
            pendingJob = null
            val current = current ?: return
            // Acts only while a show is current and the app is paused.
            if (!SdkServices.isAppPaused()) return

            val intent = activity.intent ?: return
            val categories = intent.categories ?: return

            if (!categories.contains(Intent.CATEGORY_LAUNCHER))
                return

            if (getActivityInfo(activity).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return
            }

            // A relaunched single task launcher fails the visible impression after a delay
            pendingJob = CASHandler.post(2000, Runnable {
                // The presenter is captured now; restart does nothing if a different presenter has
                // become current by then.
                restart(current)
            })
        }

        fun getCurrentAgent(): MediationAgent? {
            val current = current
            if (current != null) {
                return current.agent
            }
            return null
        }

        private fun restart(presenter: InterstitialPresenter) {
            if (presenter == current) {
                pendingJob = null
                Log.println(
                    Log.ERROR,
                    "CAS.AI",
                    "${presenter.controller.typeName}: Restart launcher activity so impression failed"
                )
                // The agent is read before finishShow clears it, so it can still be released
                // afterwards.
                val agent = presenter.agent
                presenter.finishShow()
                presenter.reportFailure(0, null)
                presenter.releaseAgent(agent)
            }
        }
    }

}
