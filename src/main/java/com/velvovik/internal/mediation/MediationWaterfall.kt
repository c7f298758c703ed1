/*
 * Runs one ad type's mediation waterfall. It walks the units in array order, turns plain units
 * into network agents through their adapters, and requests one agent at a time until one loads or
 * the list runs out. start resets or resumes the cursor and posts run to CASHandler; run returns
 * whenever it waits on an adapter initialization or an agent request, and the load, failure and
 * init callbacks re-enter run or end the pass. Each pass visits only units whose level is at least
 * priority; advance lowers priority and starts another pass until it reaches zero, then tells the
 * controller that loading is finished. The controller's request floor, raised by each loaded
 * agent's cpm, stops a pass at the first cheaper unit.
 */
package com.velvovik.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.velvovik.internal.AgentDisposer
import com.velvovik.internal.bidding.BiddingLogger
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInitListener
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType

/**
 * priority is the minimum network level a pass will visit; advance decreases it and nothing here
 * raises it again, so later start calls use the lowered value.
 */
class MediationWaterfall(
    private val type: AdType,
    private val units: Array<MediationUnit>,
    private var priority: Int,
    private val controller: MediationRequest
): Runnable, MediationInitListener,
    MediationContainer, AgentLoadListener {

    /**
     * Agents that are currently requesting, keyed by network net, so at most one agent per network
     * is in flight; a callback removes an entry only when the stored agent is the one reporting.
     */
    private val agents = HashMap<String, MediationAgent>()

    /**
     * Cursor into units; starting at units.size makes isFinished true, so the first start resets
     * it to 0 instead of resuming.
     */
    private var index = units.size
    /**
     * Tracks the agent whose request run last started; only callbacks from that agent cancel it
     * and move the waterfall on.
     */
    private val loader = RequestTimeoutJob()

    override val adSize: AdSize?
        get() {
            return controller.adSize
        }

    override val context: Context?
        get() {
            return controller.context
        }

    override val adType: AdType
        get() = type

    override fun onFailedToLoad(agent: MediationAgent) {
        if (agents.isNotEmpty() && agents[agent.networkInfo.net] == agent) {
            agents.remove(agent.networkInfo.net)
        }
        // A failure from the tracked agent resumes the loop at the same index; a failure from any
        // other agent only clears its map entry.
        if (loader.matchesUnit(agent)) {
            loader.cancel()
            run()
        }
    }

    override fun onLoaded(agent: MediationAgent) {
        if (agents.isNotEmpty() && agents[agent.networkInfo.net] == agent) {
            agents.remove(agent.networkInfo.net)
        }
        if (loader.matchesUnit(agent)) {
            loader.cancel()
        }
        // Each load raises the controller floor to this agent's cpm, so later units cheaper than
        // it are cut off by the floor check in run.
        controller.applyRequestFloor(agent.cpm)
        // A load during an active pass ends that pass early and moves to the next priority level
        // through advance; a load after the pass has ended only schedules the loaded callback.
        if (index < units.size) {
            index = units.size
            advance(controller)
        } else {
            controller.scheduleLoadedCallback()
        }
    }

    /**
     * The unit at the current index was left with the error "Initializing", so run retries it now
     * that the adapter has a result.
     */
    override fun onMediationInitialized(wrapper: MediationAdapter) {
        run()
    }

    @WorkerThread
    override fun run() {
        // A postponed request returns without touching index, so a later run call picks up at the
        // same unit.
        if (SdkServices.isRequestPostponed(this)) {
            if (SdkServices.isDebugEnabled()) {
                BiddingLogger.log(waterfallName, ": Request was postponed", Log.VERBOSE, "CAS.AI")
            }
            return
        }
        while (index < units.size) {
            val unit = units[index]
            // Units below the current priority level are skipped in this pass; advance later
            // lowers priority so that a following pass visits them.
            if (unit.networkInfo.lvl < priority) {
                index++
                continue
            }
            val requestFloor = controller.requestFloorValue
            // Example: with a floor of 1.5, a unit with cpm 1.2 ends the whole pass here rather
            // than skipping one unit, because index jumps to the end and advance follows.
            if (requestFloor > 0.0 && unit.cpm < requestFloor) {
                if (SdkServices.isDebugEnabled()) {
                    Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "$waterfallName [${unit.networkInfo.identifier}] Skipped with " +
                                "floor $requestFloor"
                    )
                }
                index = units.size
                break
            }
            val adapter = SdkServices.adapters.findAdapter(unit.networkInfo.net)
            // isRestore is true only if the unit carried no error before this pass; the error
            // branches below dispatch the unit through setUnit only in that case, so the same
            // failure is not reported again on every pass.
            val isRestore = unit.error.isEmpty()

            if (adapter == null) {
                unit.error = "Adapter not found"
                unit.statusCode = 5
                if (isRestore) setUnit(unit)
                index++
                continue
            }
            if (!adapter.isInitialized) {
                val errorMessage = adapter.errorMessage
                if (errorMessage != null) {
                    unit.error = errorMessage
                    if (isRestore) setUnit(unit)
                    index++
                    continue
                }

                // The pass stops here and resumes from onMediationInitialized, with index still
                // pointing at this unit.
                unit.error = "Initializing"
                adapter.initialize(this)
                if (isRestore) setUnit(unit)
                return
            }

            // Status 1 marks a unit that still needs an agent; on success createAgent replaces
            // units[index] with the agent, which is why the slot is read again below.
            if (unit.statusCode == 1) {
                createAgent(index, adapter)
            }
            val agent = units[index] as? MediationAgent
            if (agent != null) {
                // Status 2: the agent is already requesting
                if (agent.statusCode == 2) return

                if (agent.isRequestAllowed) {
                    var isStarted = false
                    try {
                        // An agent whose content listener is set is still showing, so it is not
                        // requested again.
                        if (agent.contentListener != null) {
                            agent.error = "Agent still visible"
                        } else if (agent.isAdCached) {
                            agent.onRequestSuccess()
                            isStarted = true
                        } else {
                            val net = agent.networkInfo.net
                            val agentForKeep = agents[net]
                            // Only one agent per network may be requesting; a second agent with
                            // the same net gets an error and the loop moves on to the next unit.
                            if (agentForKeep != null && agentForKeep != agent) {
                                agent.error = "Another is already processed"
                            } else {
                                if (SdkServices.isDebugEnabled()) {
                                    Log.println(
                                        Log.VERBOSE,
                                        "CAS.AI",
                                        "$waterfallName [${agent.networkInfo.identifier}] Begin request"
                                    )
                                }
                                agents[net] = agent
                                loader.start(agent)
                                isStarted = true
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        // An exception while starting the request becomes a failure of that agent,
                        // and the loop continues past it because isStarted stays false.
                        agent.onRequestFailed("Required Activity context", 0, 5000)
                    } catch (e: Throwable) {
                        agent.onRequestFailed(e.toString(), 0, 360000)
                    } finally {
                        setUnit(agent)
                    }
                    // A started request ends this run; the agent's loaded or failed callback
                    // resumes the waterfall.
                    if (isStarted) return
                }
            }
            index++
        }
        // Reached when the pass runs out of units or the floor cuts it off.
        advance(controller)
    }

    fun start(controller: MediationRequest) {
        // A finished waterfall begins a new pass from the first unit. An unfinished one keeps its
        // index and uses the cpm of an already ready agent as the floor, so cheaper units are not
        // requested.
        if (isFinished()) {
            index = 0
            if (SdkServices.isDebugEnabled()) {
                Log.println(Log.VERBOSE, "CAS.AI", "$waterfallName: Begin request with priority $priority")
            }
        } else getReadyAgent()?.let {
            controller.applyRequestFloor(it.cpm)
        }
        // run executes later from the CASHandler queue, not inside start.
        CASHandler.post(this)
    }

    @WorkerThread
    fun reset() {
        // Detaches every agent from this waterfall and hands it to AgentDisposer, then marks the
        // waterfall finished so the next start begins at index 0; plain units stay in place.
        loader.cancel()
        for (it in units) if (it is MediationAgent) {
            it.manager = null
            it.loadListener = null
            AgentDisposer.dispose(it)
        }
        index = units.size
    }

    /**
     * Returns the first cached agent in array order that may be shown. While connected, any cached
     * agent qualifies; offline, only one that may show without network does, and the others are
     * logged and skipped.
     */
    fun getReadyAgent(): MediationAgent? {
        val isConnected = SdkServices.connectivity.isConnected()
        for (it in units) if (it is MediationAgent && it.isAdCached) {
            if (isConnected || it.isShowWithoutNetwork) return it
            if (SdkServices.isDebugEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "${waterfallName} [${it.networkInfo.identifier}] Ready but show are not allowed without network connection"
                )
            }
        }
        return null
    }

    /**
     * Unlike getReadyAgent, ignores connectivity and returns the first cached agent.
     */
    fun getCachedUnit(): MediationUnit? {
        for (it in units) if (it is MediationAgent && it.isAdCached) {
            return it
        }
        return null
    }

    /**
     * Returns the same array that createAgent writes agents into.
     */
    fun getUnits(): Array<MediationUnit> = units

    fun isFinished(): Boolean {
        return index >= units.size
    }

    /**
     * Builds an agent for the unit at index through the adapter initializer that matches the ad
     * type flag (1 banner, 2 interstitial, 4 rewarded), wires this waterfall in as its load
     * listener and manager, and stores it in the slot.
     */
    @WorkerThread
    private fun createAgent(index: Int, adapter: MediationAdapter?) {
        val unit = units[index]
        if (adapter == null) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "${waterfallName} [${unit.networkInfo.identifier}] Try create agent with lost adapter"
            )
            return
        }
        try {
            val mediationAgent = when (adType.toFlag()) {
                1 -> {
                    // adSize!! throws when the controller has no size; the generic Throwable catch
                    // handles it and marks the unit with status 6.
                    adapter.initBanner(unit.networkInfo, adSize!!)
                }
                2 -> {
                    adapter.initInterstitial(unit.networkInfo)
                }
                4 -> {
                    adapter.initRewarded(unit.networkInfo)
                }
                else -> throw NotImplementedError()
            }
            mediationAgent.loadListener = this
            mediationAgent.initManager(this, unit.cpm, unit.networkInfo)
            units[index] = mediationAgent

            if (SdkServices.isDebugEnabled()) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "${waterfallName} [${unit.networkInfo.identifier}] Agent created"
                )
            }
        } catch (e: NotImplementedError) {
            if (SdkServices.isDebugEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$waterfallName [${unit.networkInfo.identifier}] Create for not supported format"
                )
            }
            unit.error = "Format not supported"
            unit.statusCode = 6
        } catch (e: ActivityNotFoundException) {
            if (SdkServices.isDebugEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "${waterfallName} [${unit.networkInfo.identifier}] Init Agent delayed: $e"
                )
            }
            // Status 1 keeps the unit eligible for createAgent on a later run, unlike the status 6
            // that the other failures set.
            unit.error = "Wait of Activity"
            unit.statusCode = 1
        } catch (e: Throwable) {
            unit.error = e.localizedMessage ?: ""
            Log.println(
                Log.WARN,
                "CAS.AI",
                "${waterfallName} [${unit.networkInfo.identifier}] Create failed: ${unit.error}"
            )
            unit.statusCode = 6
        }
        // Runs after success and after any caught failure; freeMemory is called on the original
        // unit's networkInfo, which the new agent was also given.
        unit.networkInfo.freeMemory()
        // Reports whatever now sits in the slot: the new agent on success, the original unit on
        // failure.
        setUnit(units[index])
    }

    override val waterfallName: String
        get() = "${controller.typeName} Waterfall"

    /**
     * Every unit change is dispatched to the controller as event 2; a unit with status 8 also
     * triggers controller.requestLoad.
     */
    override fun setUnit(unit: MediationUnit) {
        controller.dispatchEvent(unit, 2)
        if (unit.statusCode == 8) {
            controller.requestLoad()
        }
    }

    /**
     * Logs the winner's cpm and schedules the controller's loaded callback.
     */
    fun onWinnerSelected(winner: MediationUnit, unit: MediationUnit?) {
        if (SdkServices.isDebugEnabled()) {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$waterfallName [${winner.networkInfo.identifier}] Won with ${SdkServices.formatForPrice.format(winner.cpm)}"
            )
        }
        controller.scheduleLoadedCallback()
    }

    /**
     * For banners only, an agent leaving for presentation is replaced in its slot by a freshly
     * created agent, so the waterfall no longer holds the shown one; other ad types keep the agent
     * in place.
     */
    override fun releaseAgent(agent: MediationAgent) {
        if (SdkServices.isDebugEnabled()) {
            Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "$waterfallName [${agent.networkInfo.identifier}] Prepare to present"
            )
        }
        if (adType != AdType.Banner) return
        val index = units.indexOf(agent)
        if (index < 0) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$waterfallName [${agent.networkInfo.identifier}] Try Free detached agent from waterfall"
            )
            return
        }
        createAgent(index, SdkServices.adapters.findAdapter(agent.networkInfo.net))
        setUnit(units[index])
    }

    /**
     * Example of the debug line: statuses 0 (cached), 3 and 2 produce "+-~".
     */
    @WorkerThread
    private fun advance(controller: MediationRequest) {
        if (SdkServices.isDebugEnabled()) {
            if (units.isNotEmpty()) {
                Log.println(Log.VERBOSE, "CAS.AI", "$waterfallName: ${buildString {
                    for (u in units) append(when(u.statusCode) {
                        0 -> if (u.isAdCached) '+' else '*'
                        1, 6 -> '_'
                        2 -> '~'
                        3 -> '-'
                        4 -> 'T'
                        7, 8 -> '>'
                        else -> '?'
                    })
                }}")
            }
        }
        // Example: starting at priority 2 gives passes over levels 2 and up, 1 and up, then 0 and
        // up, and finishLoading runs only after the pass at 0. Between passes, a cached unit
        // already triggers the loaded callback.
        if (priority > 0) {
            priority--
            if (getCachedUnit() != null) {
                controller.scheduleLoadedCallback()
            }
            start(controller)
        } else {
            controller.finishLoading()
        }
    }
}
