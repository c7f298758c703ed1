/*
 * Runs one bidding auction over an array of BiddingUnit for a single ad type, on behalf of the
 * MediationRequest that owns it. When idle, requestAds creates a BiddingRequestTask and posts it
 * to CASHandler. The task reports back through onUnitRequestDone, onWinnerCached and
 * onTaskFinished. A win leads to loadWinner, either directly or through the win notice's response.
 * loadWinner makes this auction the winner agent's load listener and times the load with a
 * RequestTimeoutJob. onLoaded and onFailedToLoad cancel that timer, detach the listener and return
 * control to the controller. The task field and the timer together decide idleness, and dispose
 * clears both.
 */
package com.velvovik.internal.bidding

import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.mediation.AgentLoadListener
import com.velvovik.internal.mediation.MediationContainer
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.mediation.RequestTimeoutJob
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdType

class BiddingAuction(
    override val adType: AdType,
    @get:JvmName("unitsProperty") val units: Array<BiddingUnit>,
    private val controller: MediationRequest
) : MediationContainer, AgentLoadListener, Comparator<BiddingUnit> {

    private var task: BiddingRequestTask? = null
    private var loader = RequestTimeoutJob()

    /**
     * Sorts by descending last price because o2 is compared to o1, so a unit at 2.0 comes before
     * one at 1.5.
     */
    override fun compare(o1: BiddingUnit, o2: BiddingUnit): Int {
        return o2.getLastPrice().compareTo(o1.getLastPrice())
    }

    val waterfall get() = controller

    override val context get() = controller.context

    override val adSize get() = controller.adSize

    fun getUnits() = units

    fun getCachedUnit(): MediationUnit? {
        var best: MediationUnit? = null
        for (unit in units) {
            // The negated comparison lets equal CPMs replace the current best, so on a tie the
            // later unit in the array wins; cached units at 1.0 in slots 0 and 2 yield slot 2.
            if (unit.isAdCached() && (best == null || !(best.getCpm() > unit.getCpm()))) {
                best = unit
            }
        }
        return best
    }

    fun getReadyAgent(): MediationAgent? {
        var best: MediationAgent? = null
        val connected = SdkServices.getNetworkState().isConnected()
        for (unit in units) {
            // Skips units with no cached ad, and units strictly cheaper than the agent chosen so
            // far; ties again favour later units.
            if (!unit.isAdCached() || (best != null && best.getCpm() > unit.getCpm())) continue
            val agent = unit.getAgent() ?: continue
            if (!agent.isAdCached()) continue
            // Without a connection, only agents that allow showing offline qualify; the others are
            // merely logged in debug mode.
            if (connected || agent.isShowWithoutNetwork()) {
                best = agent
            } else if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    """${getName()} [${unit.getNetworkInfo().getIdentifier()}] Ready but show are not allowed without network connection"""
                )
            }
        }
        return best
    }

    fun isIdle(): Boolean {
        // A winner load still under its timeout also counts as busy, not only a running task.
        return task == null && !loader.isActive()
    }

    @WorkerThread
    fun requestAds(controller: MediationRequest) {
        // The parameter shadows the controller field, so the floor below is applied to the request
        // passed in.
        if (isIdle()) {
            if (units.isEmpty()) {
                if (SdkServices.isDebugMode()) BiddingLogger.log(getName(), ": Skip empty request", Log.VERBOSE, "CAS.AI")
                return
            }
            if (SdkServices.isDebugMode()) BiddingLogger.log(getName(), ": Begin request", Log.VERBOSE, "CAS.AI")
            // Falls back to the service context when the request carries none.
            val context = controller.context ?: SdkServices.getContextService().getContext()
            task = BiddingRequestTask(this, context)
        } else {
            // While busy, no new task starts; the best cached CPM is pushed to the controller as
            // its request floor.
            getCachedUnit()?.let {
                controller.applyRequestFloor(it.getCpm())
            }
        }
        // Posts whatever task is stored, whether created just above or already set.
        task?.let { CASHandler.post(it) }
    }

    @WorkerThread
    fun onUnitRequestDone(unit: BiddingUnit) {
        controller.dispatchEvent(unit, 1)
        // With a running task, the bid goes to it; with none, the unit's CPM becomes the floor and
        // loading finishes at once.
        task?.onBidResponse(unit) ?: run {
            val price = unit.getCpm()
            controller.applyRequestFloor(price)
            controller.finishLoading()
        }
    }

    @WorkerThread
    fun onWinnerCached(unit: BiddingUnit) {
        setUnit(unit)
        task?.onBidExpired(unit)
    }

    @WorkerThread
    fun onTaskFinished(task: BiddingRequestTask) {
        // Only the stored task may clear state; a finish report from any other task is only
        // logged.
        if (task == this.task) {
            this.task = null
            controller.finishLoading()
        } else if (SdkServices.isDebugMode()) {
            BiddingLogger.log(getName(), ": Request Task mismatch", Log.VERBOSE, "CAS.AI")
        }
    }

    @WorkerThread
    fun loadWinner(winner: BiddingUnit) {
        try {
            // The agent is created lazily and reused when the unit already holds one.
            var agent: MediationAgent? = winner.getAgent()
            if (agent == null) {
                agent = winner.initAgent()
            }
            agent.setLoadListener(this)

            // Status 2 leaves an in-progress load alone instead of starting another.
            if (agent.getStatusCode() == 2) {
                if (SdkServices.isDebugMode()) Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${getName()} [${winner.getNetworkInfo().getIdentifier()}] Wait of Ad content loaded"
                )
            } else if (agent.isAdCached()) {
                if (SdkServices.isDebugMode()) Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${getName()} [${winner.getNetworkInfo().getIdentifier()}] Ready to present Ad content"
                )
                onLoaded(agent)
            } else {
                winner.initAgent(agent, this)
                if (SdkServices.isDebugMode()) Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${getName()} [${winner.getNetworkInfo().getIdentifier()}] Begin load Ad content"
                )
                // The timer runs only for a fresh load and is cancelled in onLoaded,
                // onFailedToLoad or the catch below.
                loader.start(agent)
            }
        } catch (e: Throwable) {
            // Any throw bans the winner on the controller and asks it to load again.
            loader.cancel()
            controller.markUnitBanned(winner, e)
            controller.requestLoad()
        }
    }

    @WorkerThread
    override fun onLoaded(agent: MediationAgent) {
        if (SdkServices.isDebugMode()) Log.println(
            Log.DEBUG, "CAS.AI",
            "${getName()} [${agent.getNetworkInfo().getIdentifier()}] Winner content loaded"
        )
        loader.cancel()
        agent.setLoadListener(null)
        // The winner's CPM is sent as a loss notice of type 102 to every other unit with a cached
        // ad.
        units.find { it.getAgent() == agent }?.also {
            BiddingNotice(
                auction = this,
                winner = it,
                noticeType = 102,
                price = it.getCpm(),
                network = it.getNetwork()
            ).sendLossNotices(units)
        }
        controller.scheduleLoadedCallback()
    }

    @WorkerThread
    override fun onFailedToLoad(agent: MediationAgent) {
        if (SdkServices.isDebugMode()) Log.println(
            Log.DEBUG, "CAS.AI",
            "${getName()} [${agent.getNetworkInfo().getIdentifier()}] Winner content failed to load: ${agent.getError()}"
        )
        loader.cancel()
        agent.setLoadListener(null)
        units.find { it.getAgent() == agent }?.also {
            // Status 4 gives the listener back to the unit and reports a timeout; any other
            // failure goes to the unit with the agent's error and code.
            if (agent.getStatusCode() == 4) {
                agent.setLoadListener(it)
                it.onRequestTimeout()
            } else {
                it.onRequestFailed(agent.getError(), agent.getErrorCode(), 360000)
            }
        }
        // Runs after either failure path, so the controller always retries.
        controller.requestLoad()
    }

    @get:JvmName("nameProperty")
    val name: String get() = getName()

    fun getName(): String {
        return "${controller.typeName} Bidding"
    }


    override fun setUnit(unit: MediationUnit) {
        controller.dispatchEvent(unit, 1)
    }

    override fun releaseAgent(agent: MediationAgent) {
        if (SdkServices.isDebugMode()) Log.println(
            Log.VERBOSE, "CAS.AI",
            "${getName()} [${agent.getNetworkInfo().getIdentifier()}] Prepare to present"
        )

        units.find { it.getAgent() == agent }?.also {
            // The unit forgets the agent first, then disposes its own ad.
            it.setAgent(null)
            it.disposeAd()
        }
    }

    @WorkerThread
    fun sendLossNotice(winner: MediationUnit, unit: MediationUnit?) {
        if (unit != null) {
            if (SdkServices.isDebugMode()) Log.println(
                Log.DEBUG, "CAS.AI",
                "${getName()} [${unit.getNetworkInfo().getIdentifier()}] Loss with ${SdkServices.getPriceFormat().format(unit.getCpm())}"
            )
        }
        // With winner null, sendLossNotices skips no unit by identity, so every cached unit,
        // including the winner's, gets this type 103 notice.
        BiddingNotice(
            auction = this,
            winner = null,
            noticeType = 103,
            price = winner.getCpm(),
            network = winner.getNetwork()
        ).sendLossNotices(units)
    }

    @WorkerThread
    fun sendWinNotice(winner: MediationUnit, unit: MediationUnit?) {
        val basePrice = winner.getCpm()
        if (SdkServices.isDebugMode()) Log.println(
            Log.DEBUG, "CAS.AI",
            "${getName()} [${winner.getNetworkInfo().getIdentifier()}] Won with ${SdkServices.getPriceFormat().format(basePrice)}"
        )
        // Throws ClassCastException for a winner that is not a BiddingUnit.
        winner as BiddingUnit
        // With an impression already pending, the winner is loaded directly and no win notice is
        // sent.
        if (winner.getAndSetImpressionPending()) {
            loadWinner(winner)
        } else {
            var secondPrice = 0.0
            var adNetwork = ""
            if (unit != null) {
                val current = unit.getCpm()
                // Clearing price lies 10% of the way from the runner-up price towards the winning price
                secondPrice = (basePrice - current) * 0.1 + current
                adNetwork = unit.getNetwork()
            }

            for (bid in units) {
                // Any other bid strictly between the current clearing price and the winning price
                // raises it; a bid at 1.5 lifts 1.1 to 1.5.
                if (bid != winner && secondPrice < bid.getCpm() && bid.getCpm() < basePrice) {
                    secondPrice = bid.getCpm()
                    adNetwork = bid.getNetwork()
                }
            }

            // With no runner-up and no lower bids, the price stays 0 and becomes 80% of the win:
            // 2.0 gives 1.6.
            if (secondPrice < 0.0001) {
                secondPrice = basePrice * 0.8
            }

            if (SdkServices.isDebugMode()) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${getName()} [${winner.getNetworkInfo().getIdentifier()}] " +
                            "Send Win notice, clearing price: ${SdkServices.getPriceFormat().format(secondPrice)}"
                )
            }
            // Notice type 0 goes to the winner; its response calls loadWinner through
            // BiddingNotice.response.
            BiddingNotice(
                auction = this,
                winner = winner,
                noticeType = 0,
                price = secondPrice,
                network = adNetwork
            ).sendNoticeTo(winner)
        }
    }

    @WorkerThread
    fun dispose() {
        // Stops a pending winner load before the task and the unit ads are released.
        loader.cancel()
        task?.let {
            it.clearManager()
            task = null
        }
        for (unit in units) {
            unit.disposeAd()
        }
    }
}
