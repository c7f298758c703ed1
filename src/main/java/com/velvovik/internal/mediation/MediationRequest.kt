/*
 * Builds a combined bidding auction and CPM waterfall for one ad type and optional size, then runs
 * loading, winner selection, retries and load callbacks for it. The constructor pairs each remote
 * network with its floor and sorts the pairs by floor, highest first. Networks that get a bidding
 * unit are marked with a negative floor, and the rest become waterfall units. requestLoad starts
 * both managers, and finishLoading compares their cached results once both are done, then sends
 * win or loss notices or schedules a retry. Retries and delayed loaded callbacks share one
 * retryJob, so scheduling either cancels the other, and the byte status decides which callbacks
 * may still fire.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.AdContainerBase
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.WeakRefDelegate
import com.velvovik.internal.bidding.BiddingAuction
import com.velvovik.internal.bidding.CrossMediationUnit
import com.velvovik.internal.content.ContentConfig
import com.velvovik.internal.disable
import com.velvovik.internal.getRetryDelay
import com.velvovik.internal.getStatusName
import com.velvovik.internal.impl.MediationCore
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInternalEvents
import com.velvovik.mediation.MediationUnit
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Built and called on a worker thread; the constructor alone decides which networks bid and which
 * run in the waterfall, and later calls only change unit state.
 */
@WorkerThread
open class MediationRequest(
    val adType: AdType,
    remoteData: AdRequestData,
    floors: FloatArray,
    val adSize: AdSize?
) : AdContainerBase {

    private val weakContextHolder = WeakRefDelegate<Context?>(null)
    var context by weakContextHolder

    private val eventsHandlerHolder = WeakRefDelegate<MediationInternalEvents.Handler?>(null)
    var eventsHandler by eventsHandlerHolder

    var manager: MediationCore? = null
    /**
     * Read-only view of requestFloor; it is 0.0 until applyRequestFloor raises it during a load.
     */
    val requestFloorValue: Double
        get() = requestFloor
    val biddingManager: BiddingAuction
    val waterfallManager: MediationWaterfall

    override val typeName: String
        get() = adType.name
    /**
     * Reset to 0.0 when a load starts in requestLoad and again when finishLoading settles a
     * result; only applyRequestFloor raises it.
     */
    var requestFloor = 0.0
        private set
    private var retryJob: CASJob? = null
    /**
     * Multiplies the retry delay in retryAfterFailure and returns to zero when
     * scheduleLoadedCallback runs.
     */
    private var retryCount = 0

    /**
     * Set by notifyAdLoaded to 1, by notifyAdFailed to the given value, and by requestLoad to 4
     * for an inactive manager; values 3 and 4 survive resetStatus or block later callbacks.
     */
    private var status: Byte = 0

    init {
        // Used only in log text, for example "Banner" plus the size's string form.
        val label = if (adSize == null) adType.name else adType.name + adSize
        val globalFall = ArrayList<Pair<MediationInfoData, Float>>()
        if (remoteData.useWaterfall) {
            val networks = remoteData.networks
            // Floors are matched to networks by index; floors past the end of networks are
            // dropped, and any floor of -0.1 or less keeps that network out.
            floors.forEachIndexed { index, floor ->
                if (index < networks.size && floor > -0.1f) {
                    globalFall.add(Pair(networks[index], floor))
                }
            }
        }
        if (globalFall.size > 1) {
            // The comparator is reversed so the highest floor comes first, e.g. floors 0.5 and 2.0
            // give the order 2.0, 0.5.
            globalFall.sortWith { first, second ->
                second.second.compareTo(first.second)
            }
        }

        val biddingUnits = ArrayList<BiddingUnit>()
        val requestType = adType.toFlag()
        // Bit 8 is added only for the second bidding unit that is built when requestType is 1.
        val requestTypeFlag = requestType or 8
        val iterate = globalFall.listIterator()
        while (iterate.hasNext()) {
            val item = iterate.next()
            val info = item.first
            val adapter = SdkServices.mediation.getAdapter(info.net) ?: continue
            run {
                // An adapter in state 5 or without bidding support skips this block and keeps its
                // positive floor, so it can still enter the waterfall.
                if (adapter.state == 5 || adapter.supportBidding() == 0) return@run
                try {
                    // An empty "mediation" setting, or "cas", falls through to the adapter's own
                    // bidding setup below.
                    val mediation = info.readSettings().optString("mediation")
                    if (mediation.isNotEmpty()) {
                        val mediationName = mediation.lowercase(Locale.ROOT)
                        if (mediationName != "cas") {
                            val crossAdapter = CrossMediationUnit(requestType, info, mediationName)

                            // Migration and connection run only when the cross unit names another
                            // network; otherwise the network is handled by its own adapter's
                            // bidding.
                            if (crossAdapter.getNetworkName() != info.net) {
                                // Each step has its own catch, so a failed migration still lets
                                // the connection be tried and the cross unit still be added.
                                try {
                                    val migrateName = crossAdapter.getPlacementName().uppercase(Locale.ROOT)
                                    adapter.log("Migrate to '$migrateName' mediation")
                                    adapter.migrateToMediation(crossAdapter.getNetworkName(), requestType, info)
                                } catch (e: Throwable) {
                                    adapter.warning("Migrate to mediation: $e")
                                }
                                try {
                                    SdkServices.mediation.getAdapter(crossAdapter.getNetworkName())
                                        ?.connectToOwnMediation(crossAdapter)
                                } catch (e: Throwable) {
                                    adapter.warning("Connect to mediation: $e")
                                }

                                biddingUnits += crossAdapter
                                // A negative floor keeps the network out of the waterfall
                                iterate.set(info to -1f)
                                return@run
                            }
                        }
                    }
                    // The info is stored before initBidding runs; a null unit leaves the floor
                    // unchanged, so the network can still fall back to the waterfall.
                    SdkServices.mediation.store(info)
                    val unit = adapter.initBidding(requestType, info, adSize)
                    if (unit != null) {
                        biddingUnits += unit
                        iterate.set(info to -1f)
                    }
                    // When requestType is 1, a second unit is built with the flagged type and no
                    // size; if either unit is created, the network leaves the waterfall.
                    if (requestType == 1) {
                        val unit = adapter.initBidding(requestTypeFlag, info, null)
                        if (unit != null) {
                            biddingUnits += unit
                            iterate.set(info to -1f)
                        }
                    }
                } catch (e: Throwable) {
                    // Any exception is logged with the label and network, and the floor is kept
                    // unless an earlier step in this block had already set it to -1.
                    Log.println(
                        Log.ERROR, TAG, "$label [${info.net}] $e"
                    )
                }
            }
        }

        val waterfallUnits = ArrayList<MediationUnit>()
        var hasPSV = false
        var psvDelay = 0
        for (item in globalFall) {
            // Skips the networks marked -1 above, so a network never sits in both bidding and the
            // waterfall through that marker.
            if (item.second < 0f) continue
            val info = item.first
            val adapter = SdkServices.mediation.getAdapter(info.net)
            // Also skips a network that already has a bidding unit, cross units included, when its
            // adapter does not allow the waterfall alongside bidding.
            if (adapter == null || adapter.state == 5
                || !adapter.isWaterfallAllowedWithBidding()
                && biddingUnits.hasNetwork(info.net)
            ) continue
            if (adapter.state == 1) {
                adapter.validateBeforeInit()
            }
            // psvDelay ends up as the highest lvl among the waterfall networks.
            if (info.lvl > psvDelay) {
                psvDelay = info.lvl
            }
            if (!hasPSV && info.net == "PSVTarget") {
                hasPSV = true
            }
            waterfallUnits += CpmMediationUnit(info, item.second.toDouble())
        }

        // The endless unit is appended last with a CPM of 0.0, so it ranks below every priced
        // unit.
        if (hasPSV && remoteData.endlessMode != 0) {
            val info = MediationInfoData("PSVTarget", "Endless", 12)
            waterfallUnits += CpmMediationUnit(info, 0.0)
        }

        // The delay is dropped for rewarded ads and for waterfalls of five units or fewer.
        if (adType == AdType.Rewarded || waterfallUnits.size < 6) psvDelay = 0

        // Cross-mediation units never take part in the auction; they only counted toward
        // hasNetwork above.
        val ownBiddingUnits = biddingUnits.filterNot {
            it is CrossMediationUnit
        }
        biddingManager = BiddingAuction(adType, ownBiddingUnits.toTypedArray(), this)

        waterfallManager = MediationWaterfall(adType, waterfallUnits.toTypedArray(), psvDelay, this)

        // Each unit reports back to the manager that holds it, and markUnitBanned later clears
        // this link.
        biddingManager.getUnits().forEach {
            it.setManager(biddingManager)
        }
        waterfallManager.getUnits().forEach {
            it.setManager(waterfallManager)
        }

        if (ownBiddingUnits.isNotEmpty() || waterfallUnits.isNotEmpty()) {
            // ~~~~~~ Records logs of Loading request
            if (SdkServices.isDebugLog()) {
                val message = "Init Bidding[${ownBiddingUnits.size}] and Waterfall[${waterfallUnits.size}] networks"
                Log.println(Log.DEBUG, TAG, "$label: $message")
            }
        }
    }

    /**
     * Fires onAdLoaded once per status change to 1; banners record the status but get no
     * callbacks. next is read before each call, and a throwing listener is logged so later
     * listeners still run.
     */
    open fun notifyAdLoaded() {
        if (status == 1.toByte()) return
        status = 1
        if (adType == AdType.Banner) return
        manager?.onAdLoadEvent?.let { event ->
            var node = event.root
            while (node != null) {
                val next = node.next
                try {
                    (node.value as AdLoadCallback).onAdLoaded(adType)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    /**
     * In loading mode 5 a check reports failure code 1001 with status 3, which blocks later
     * failure callbacks.
     */
    fun checkLoadingMode() {
        if (CAS.settings.loadingMode == 5) {
            notifyAdFailed(1001, 3)
        }
    }

    /**
     * Cancels any pending retry or delayed callback and detaches the manager before releasing both
     * unit managers.
     */
    fun destroy() {
        retryJob?.cancel()
        retryJob = null
        manager = null
        biddingManager.dispose()
        waterfallManager.reset()
    }

    /**
     * Bidding wins only with a strictly higher CPM; with 1.0 on each side the waterfall agent is
     * returned. The winner is released from its manager.
     */
    fun pickWinnerAgent(): MediationAgent? {
        val bestWaterfall = waterfallManager.getReadyAgent()
        val bestBidding = biddingManager.getReadyAgent()
        return when {
            bestBidding != null && (bestWaterfall == null ||
                    bestWaterfall.getCpm() < bestBidding.getCpm()) -> {
                biddingManager.releaseAgent(bestBidding)
                bestBidding
            }
            bestWaterfall != null -> {
                waterfallManager.releaseAgent(bestWaterfall)
                bestWaterfall
            }
            else -> null
        }
    }

    /**
     * A pending retry is cancelled first, so only the newest schedule stays. Without a manager
     * nothing happens, and an inactive manager only sets status 4.
     */
    open fun requestLoad() {
        retryJob?.cancel()
        retryJob = null
        val manager = manager ?: return
        if (!manager.isActive) {
            status = 4
        } else if (!manager.isEnabled(adType)) {
            Log.println(Log.WARN, TAG, "$typeName: Request was rejected due to a disabled manager")
            notifyAdFailed(1002, 2)
        } else if (adType != AdType.Banner || !scheduleIfWaiting(
                    waitingTime = SdkServices.getBannerTimeout(),
                    60000
                )
        ) {
            // Banner and interstitial loads may be deferred by scheduleIfWaiting; only when it
            // returns false does a new load start.
            if (adType != AdType.Interstitial || !scheduleIfWaiting(
                    waitingTime = ContentConfig.interstitialTimeout,
                    180000
                )
            ) {
                requestFloor = 0.0
                biddingManager.requestAds(this)
                waterfallManager.start(this)
            }
        }
    }

    /**
     * Status 4 is kept so reload still restarts a request whose manager was inactive.
     */
    fun resetStatus() {
        if (status == 4.toByte()) return
        status = 0
    }

    /**
     * Loading mode 5 turns off automatic retries; callers then request loads themselves.
     */
    open fun retryLoad() {
        if (CAS.settings.loadingMode != 5) {
            requestLoad()
        }
    }

    /**
     * Called as results arrive and does nothing until bidding is idle and the waterfall has
     * finished.
     */
    @WorkerThread
    fun finishLoading() {
        if (!biddingManager.isIdle()) {
            // ~~~~~~ Records logs of Loading request
            if (SdkServices.isDebugLog()) {
                Log.println(Log.DEBUG, TAG, "$typeName: Wait of Bidding response")
            }
        } else if (!waterfallManager.isFinished()) {
            // ~~~~~~ Records logs of Loading request
            if (SdkServices.isDebugLog()) {
                Log.println(Log.DEBUG, TAG, "$typeName: Wait of Waterfall response")
            }
        } else {
            requestFloor = 0.0
            val bestBidding = biddingManager.getCachedUnit()
            val bestWaterfall = waterfallManager.getCachedUnit()
            // Same strict rule as pickWinnerAgent: equal CPMs go to the waterfall, and a missing
            // waterfall result lets any bidding result win.
            if (bestBidding != null && (bestWaterfall == null
                        || bestWaterfall.getCpm() < bestBidding.getCpm())
            ) {
                bestWaterfall?.run {
                    // ~~~~~~ Records logs of Loading request
                    if (SdkServices.isDebugLog()) {
                        Log.println(
                            Log.DEBUG, TAG,
                            "${waterfallManager.typeName} [${networkInfo.identifier}] " +
                                    "Loss with ${SdkServices.formatForPrice.format(getCpm())}"
                        )
                    }
                }
                biddingManager.sendWinNotice(bestBidding, bestWaterfall)
            } else if (bestWaterfall != null) {
                biddingManager.sendLossNotice(bestWaterfall, bestBidding)
                waterfallManager.onWinnerSelected(bestWaterfall, bestBidding)
            } else {
                // The highest error code among waterfall agents is reported; if none is above
                // zero, code 3 is used.
                var errorCode = 0
                waterfallManager.getUnits().forEach {
                    if (it is MediationAgent && errorCode < it.getErrorCode()) {
                        errorCode = it.getErrorCode()
                    }
                }
                if (errorCode > 0) {
                    retryAfterFailure(errorCode)
                } else {
                    retryAfterFailure(3)
                }
            }
        }
    }

    /**
     * Status 3 blocks even the log line, while status 2 logs but keeps the status and sends no
     * callbacks. Banners take the new status without callbacks.
     */
    open fun notifyAdFailed(error: Int, newStatus: Byte) {
        if (status == 3.toByte()) return
        if (SdkServices.isDebugLog()) {
            Log.println(Log.DEBUG, TAG, "$typeName: Ads status: " + getStatusName(error))
        }
        if (status == 2.toByte()) return
        status = newStatus
        if (adType == AdType.Banner) return
        val message = getStatusName(error)
        manager?.onAdLoadEvent?.let { event ->
            var node = event.root
            while (node != null) {
                val next = node.next
                try {
                    (node.value as AdLoadCallback).onAdFailedToLoad(adType, message)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    fun dispatchEvent(
        unit: MediationUnit,
        event: Int
    ) {
        eventsHandler?.onEvent(unit, event)
    }

    /**
     * A banned LastPage unit only clears the manager's stored content. For other networks,
     * waterfall units are replaced in place by detached CPM units keeping the same CPM with status
     * 7 and the error text, while bidding units are disabled where they stand.
     */
    fun markUnitBanned(unit: MediationUnit, error: Throwable) {
        val networkName = unit.networkInfo.net
        Log.e(TAG, "$typeName The Ad from $networkName was banned with" + ": ${error.javaClass.name}", error)
        if (networkName == "LastPage") {
            manager?.lastPageAdContent = null
            return
        }

        val message = error.message ?: error.toString()
        var index = 0
        waterfallManager.getUnits().forEach { current ->
            if (current.networkInfo.net == networkName) {
                current.setManager(null)
                current.disable()
                val newItem = CpmMediationUnit(current.networkInfo, current.getCpm())
                newItem.setStatusCode(7)
                newItem.setError(message)
                waterfallManager.getUnits()[index] = newItem
            }
            index++
        }
        biddingManager.getUnits().forEach {
            if (it.networkInfo.net == networkName) {
                it.setManager(null)
                it.disable()
                it.setStatusCode(7)
                it.setError(message)
            }
        }
    }

    /**
     * The floor only rises; a lower or equal value is ignored without a log.
     */
    fun applyRequestFloor(floor: Double) {
        if (requestFloor < floor) {
            requestFloor = floor
            if (SdkServices.isDebugLog()) {
                Log.println(
                    Log.DEBUG, TAG, "$typeName: " +
                            "Apply request floor " + SdkServices.formatForPrice.format(floor)
                )
            }
        }
    }

    /**
     * The new request shares this manager and loads at once unless loading mode is 5 and status is
     * not 4; this request is then destroyed, which cancels its retries.
     */
    open fun reload(data: AdRequestData, floors: FloatArray): MediationRequest {
        val newRequest = MediationRequest(adType, data, floors, adSize)
        newRequest.manager = manager

        if (status == 4.toByte()
            || CAS.settings.loadingMode != 5
        ) {
            newRequest.requestLoad()
        }

        destroy()

        return newRequest
    }

    /**
     * Status 3 in loading mode 5 hides everything; otherwise stored last-page content or any ready
     * agent counts.
     */
    fun hasAvailableAd(manager: MediationCore): Boolean {
        return (status != 3.toByte() || CAS.settings.loadingMode != 5)
                && (manager.lastPageAdContent != null
                || waterfallManager.getReadyAgent() != null
                || biddingManager.getReadyAgent() != null)
    }

    /**
     * With stored last-page content the request is reported as loaded; otherwise a failure is sent
     * only while status is still 0.
     */
    private fun retryAfterFailure(errorCode: Int) {
        val manager = manager ?: return
        if (manager.lastPageAdContent != null) {
            scheduleLoadedCallback()
        } else if (status == 0.toByte()) {
            notifyAdFailed(errorCode, 2)
        }

        val settings = CAS.settings
        if (settings.loadingMode != 5
            && (waterfallManager.getUnits().isNotEmpty()
                    || biddingManager.getUnits().isNotEmpty())
        ) {
            // Delay is getRetryDelay()/10 times the count, e.g. 10000 gives 1000, 2000, 3000 ms;
            // after 201 the count starts again at 1.
            if (retryCount > 200) retryCount = 0
            retryCount++
            scheduleRetry(settings.getRetryDelay() / 10 * retryCount)
        }
    }

    /**
     * Returns false when waitingTime is below the limit, letting the load proceed. Otherwise it
     * schedules a retry for the difference, e.g. 75000 against 60000 waits 15000 ms, or in loading
     * mode 5 fails with 2001.
     */
    private fun scheduleIfWaiting(waitingTime: Int, interstitialInterval: Int): Boolean {
        if (waitingTime < interstitialInterval) return false
        if (CAS.settings.loadingMode != 5) {
            scheduleRetry(waitingTime - interstitialInterval)
        } else {
            if (SdkServices.isDebugLog()) {
                val minutes = (waitingTime - interstitialInterval) / 60000
                Log.println(Log.DEBUG, TAG, "$typeName: Request will be available in $minutes minutes")
            }
            notifyAdFailed(2001, 2)
        }
        return true
    }

    /**
     * Marks a success: the retry counter and pending job are cleared, and status 3 suppresses the
     * callback.
     */
    @WorkerThread
    fun scheduleLoadedCallback() {
        retryCount = 0
        retryJob?.cancel()
        retryJob = null
        if (status == 3.toByte()) return
        if (SdkServices.isDebugLog()) {
            Log.println(Log.DEBUG, TAG, "$typeName: Ads status: Loaded")
        }
        val timeout = when (adType) {
            AdType.Banner -> SdkServices.getBannerTimeout()
            AdType.Interstitial -> ContentConfig.interstitialTimeout
            else -> 0
        }
        // Banner and interstitial timeouts of 100 ms or more delay onAdLoaded by that long; other
        // types notify at once.
        if (timeout < 100) {
            notifyAdLoaded()
        } else {
            if (SdkServices.isDebugLog()) {
                Log.println(Log.DEBUG, TAG, "$typeName: Wait of loaded callback after $timeout ms")
            }
            // The posted job keeps only a weak reference, so if the request has been collected the
            // callback does nothing.
            val self = WeakReference(this)
            retryJob = CASHandler.post(timeout) {
                notifyAdLoadedWeak(self)
            }
        }
    }

    /**
     * Replaces any pending job, so a retry cancels a delayed loaded callback and the reverse.
     */
    private fun scheduleRetry(waitingTime: Int) {
        if (SdkServices.isDebugLog()) {
            Log.println(
                Log.DEBUG, TAG,
                "$typeName: Wait of automatic request after $waitingTime ms"
            )
        }
        retryJob?.cancel()
        val self = WeakReference(this)
        retryJob = CASHandler.post(waitingTime) {
            retryLoadStatic(self)
        }
    }

    companion object {

        private const val TAG = "CAS.AI"

        /**
         * Runs on CASHandler after the delay; retryLoad again skips the load in loading mode 5.
         */
        private fun retryLoadStatic(reference: WeakReference<MediationRequest>) {
            reference.get()?.run {
                if (SdkServices.isDebugLog()) {
                    Log.println(
                        Log.DEBUG, TAG, typeName +
                                ": Automatic request retry " + retryCount
                    )
                }
                retryLoad()
            }
        }

        private fun notifyAdLoadedWeak(reference: WeakReference<MediationRequest>) {
            reference.get()?.notifyAdLoaded()
        }

        /**
         * Matches by getNetwork(), so cross units count as well as own bidding units.
         */
        private fun ArrayList<BiddingUnit>.hasNetwork(network: String): Boolean {
            forEach {
                if (it.getNetwork() == network) {
                    return true
                }
            }
            return false
        }
    }
}
