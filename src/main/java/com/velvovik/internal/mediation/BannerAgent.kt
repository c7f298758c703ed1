/*
 * Serves banner loads for a queue of AdContainerView instances, held by weak reference with the
 * newest at the end. enqueue adds a view and starts a load. notifyAdLoaded hands the result to the
 * newest matching view and loads again while others wait. notifyAdFailed reports the error to
 * every matching view of the same size and keeps only the autoloading ones. requestLoad,
 * notifyAdFailed and enqueue each compact the list in place, dropping collected views and views of
 * another manager. copyWith moves the waiting views to a fresh agent and destroys this one.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.bidding.BiddingLogger
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.impl.AdContainerView
import com.velvovik.internal.lastpagead.LastPageAdAgent
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import java.lang.ref.WeakReference

@WorkerThread
class BannerAgent(
    type: AdType,
    data: AdRequestData,
    floors: FloatArray,
    size: AdSize?
) : MediationRequest(type, data, floors, size) {

    private val loadQueue = ArrayList<WeakReference<AdContainerView>>()

    override fun reload(data: AdRequestData, floors: FloatArray): MediationRequest {
        return copyWith(data, floors)
    }

    fun copyWith(
        data: AdRequestData,
        floors: FloatArray
    ): BannerAgent {
        val copy = BannerAgent(adType, data, floors, adSize)
        copy.manager = manager

        // Views are popped from the end and appended to the copy, so the copy holds them in
        // reverse order. Each enqueue on the copy filters by size and manager and may start a
        // load.
        var queueItem = loadQueue.removeLastOrNull()
        while (queueItem != null) {
            val container = queueItem.get()
            if (container != null)
                copy.enqueue(container, null)
            queueItem = loadQueue.removeLastOrNull()
        }
        destroy()
        return copy
    }

    override fun notifyAdLoaded() {
        super.notifyAdLoaded()

        var container: AdContainerView? = null
        do {
            if (loadQueue.isEmpty()) {
                if (SdkServices.isLogEnabled())
                    BiddingLogger.log(typeName, ": Ad Loaded but the Ad Container is not found", Log.DEBUG, "CAS.AI")
                return
            }
            // Collected views are skipped silently. Live views with a different size or manager
            // are discarded with a warning and are not re-queued.
            container = loadQueue.removeAt(loadQueue.lastIndex).get()
            if (container != null && (container.size != adSize || container.manager != manager)) {
                Log.println(Log.WARN, "CAS.AI", "$typeName: Invalid view removed from queue " +
                        "with size ${container.size} and manager ${container.manager?.managerID}")
                container = null
            }
        } while (container == null)

        var agent = pickWinnerAgent()
        if (agent == null) {
            val lastPageContent = manager?.lastPageAdContent
            if (lastPageContent != null) {
                // Without any context, the popped view is neither served nor re-queued.
                val context = container.context ?: this.context ?: return
                agent = LastPageAdAgent(
                    context,
                    lastPageContent, waterfallManager,
                    MediationInfoData(
                        "LastPage",
                        if (SdkServices.connection().isConnected()) "WithNet" else "NoNet"
                    )
                )
            } else {
                Log.println(Log.WARN, "CAS.AI", "$typeName: Ad Loaded but the agent not found")
                // Re-queueing puts the view back at the end and starts another load.
                enqueue(container, null)
                return
            }
        }

        try {
            container.onAdContentReady(agent, this)
        } catch (e: Throwable) {
            // The agent is passed to markUnitBanned with the error, and the view goes back to the
            // queue for another load.
            markUnitBanned(agent, e)
            enqueue(container, null)
            return
        }

        // Containers still waiting in the queue trigger the next load.
        if (loadQueue.isNotEmpty()) {
            resetStatus()
            requestLoad()
        }
    }

    override fun requestLoad() {
        // This is a stable in-place compaction: kept items shift left, then the tail is removed
        // from the end so no removal shifts elements. For example, [A, collected, B] copies B to
        // index 1, the size becomes 2, and index 2 is removed.
        val reversIndex = loadQueue.lastIndex
        var liveLoadQueueSize = 0
        loadQueue.forEachIndexed { index, item ->
            val container = item.get()
            if (container != null && container.manager == manager) {
                if (liveLoadQueueSize != index) loadQueue[liveLoadQueueSize] = item

                liveLoadQueueSize++
            }
        }
        if (liveLoadQueueSize < loadQueue.size) {
            for (i in reversIndex downTo liveLoadQueueSize) {
                loadQueue.removeAt(i)
            }
        }
        // With no view waiting, no load is started.
        if (loadQueue.isNotEmpty()) {
            super.requestLoad()
        }
    }

    /**
     * Retries go through the same compaction and empty-queue check.
     */
    override fun retryLoad() = requestLoad()

    override fun notifyAdFailed(code: Int, delay: Byte) {
        super.notifyAdFailed(code, delay)

        val reversIndex = loadQueue.lastIndex
        var liveLoadQueueSize = 0
        val error = AdError(code)
        loadQueue.forEachIndexed { index, triple ->
            val container = triple.get()
            if (container != null && container.manager == manager) {
                var used = false
                // A view of the same manager but another size is dropped without being notified.
                if (container.size == adSize) {
                    container.onAdContentNotReady(error)
                    // Only views with autoload enabled stay queued for the next attempt; the rest
                    // are dropped after receiving the error.
                    used = container.isAutoloadEnabled
                }
                if (used) {
                    if (liveLoadQueueSize != index) loadQueue[liveLoadQueueSize] = triple
                    liveLoadQueueSize++
                }
            }
        }

        if (liveLoadQueueSize < loadQueue.size) {
            for (i in reversIndex downTo liveLoadQueueSize) {
                loadQueue.removeAt(i)
            }
        }
    }

    /**
     * The name is built from the adSize's string form, so agents of different sizes log under
     * different names.
     */
    override val typeName: String
        get() = "Banner$adSize"

    /**
     * Moves a banner view to the end of the load queue, dropping released views
     * and views of other managers from the queue.
     *
     * @param container The [AdContainerView] to enqueue.
     * @param callback An optional [AdContent] notified when the view is enqueued.
     */
    fun enqueue(container: AdContainerView, callback: AdContent?) {
        val reversIndex = loadQueue.lastIndex
        var liveLoadQueueSize = 0
        loadQueue.forEachIndexed { index, item ->
            val queued = item.get()
            // Removing the container itself here means a re-enqueue moves it to the end instead of
            // duplicating it.
            if (queued == null || queued.manager != manager || queued == container)
                return@forEachIndexed

            if (liveLoadQueueSize != index) loadQueue[liveLoadQueueSize] = item

            liveLoadQueueSize++
        }
        if (liveLoadQueueSize < loadQueue.size) {
            for (i in reversIndex downTo liveLoadQueueSize) {
                loadQueue.removeAt(i)
            }
        }

        // A view rejected here is also left out of the queue, because the compaction above already
        // removed any earlier entry for it.
        if (container.size != adSize) {
            BiddingLogger.log(typeName, ": Try load not match ad size", Log.WARN, "CAS.AI")
            return
        }
        val manager = this.manager
        if (manager == null || container.manager != manager) {
            BiddingLogger.log(typeName, ": Try load not match mediation manager", Log.WARN, "CAS.AI")
            return
        }

        callback?.onEnqueued()
        loadQueue.add(WeakReference(container))

        // With banners disabled, the view stays queued but receives error 1002, and no load
        // starts.
        if (!manager.isEnabled(AdType.Banner)) {
            container.onAdContentNotReady(AdError(1002))
            return
        }
        container.context?.let { context = it }
        resetStatus()
        requestLoad()
    }
}
