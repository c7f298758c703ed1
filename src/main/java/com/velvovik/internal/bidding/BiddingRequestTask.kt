/*
 * Walks an auction's bidding units in a fixed order and starts at most one bid request per pass.
 * It posts itself to CASHandler again whenever a network finishes initializing or a bid arrives or
 * expires. Each pass stops at the first unit that is loading, that gets a request started, or that
 * must wait for its adapter to initialize. Units that are blocked, already cached or failing are
 * only logged, and cached ones raise the waterfall's request floor. When a pass gets through every
 * unit, the log summary is printed and the manager's onTaskFinished receives this task; the
 * manager is held through a WeakReference that clearManager drops.
 */
package com.velvovik.internal.bidding

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.WeakRefDelegate
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationInitListener
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import java.lang.ref.WeakReference

class BiddingRequestTask(
    manager: BiddingAuction,
    context: Context
) : Runnable, MediationInitListener {

    /**
     * Every bid request of this task goes through this one object, and its isActive check keeps
     * two passes from requesting at once.
     */
    private val requestTimer = OpenRtbBidRequest(context, manager.adSize)
    private val requestLog = StringBuilder()

    /**
     * Sorted once here with the auction as comparator, so units added to the auction later are not
     * walked by this task.
     */
    private val units = manager.units.sortedArrayWith(manager)
    private var manager by WeakRefDelegate(WeakReference(manager))

    @WorkerThread
    override fun onMediationInitialized(wrapper: MediationAdapter) {
        CASHandler.post(this)
    }

    @WorkerThread
    override fun run() {
        // Ends the pass silently once clearManager has run or the reference yields null.
        val manager = manager ?: return
        if (SdkServices.isFlowPostponed(this)) {
            if (SdkServices.isLogEnabled) BiddingLogger.log(manager.name, ": Flow was postponed", 2, "CAS.AI")
            return
        }

        if (requestTimer.isActive()) {
            if (SdkServices.isLogEnabled) BiddingLogger.log(manager.name, ": Flow is already running", 2, "CAS.AI")
            return
        }

        if (SdkServices.isLogEnabled) requestLog.clear().append("Flow state").append('\n')
        for (index in units.indices) {
            val unit = units[index]
            // A unit with status code 2 is logged as Loading and stops the pass without
            // onTaskFinished, and a later post of this task resumes the walk.
            if (unit.statusCode == 2) {
                if (SdkServices.isLogEnabled) {
                    Log.println(
                        2,
                        "CAS.AI",
                        manager.name + " [" + unit.networkInfo.identifier + "] Loading"
                    )
                }
                return
            }
            if (!unit.isRequestAllowed()) {
                if (unit.error.isEmpty())
                    logUnitStatus(unit, "Penalty")
                else
                    logUnitStatus(unit, unit.error)
            } else if (unit.isAdCached()) {
                logUnitStatus(unit, "Received")
                // The cached bid's cpm is applied as the floor, so units further down are
                // requested above it.
                this.manager?.waterfall?.applyRequestFloor(unit.cpm)
            } else {
                try {
                    val adapter = SdkServices.mediationManager
                        .findAdapter(unit.network)
                    if (adapter == null) {
                        unit.error = "Adapter not found"
                        logUnitStatus(unit, unit.error)
                    } else if (adapter.isInitialized) {
                        if (SdkServices.isLogEnabled) {
                            Log.println(
                                2,
                                "CAS.AI",
                                manager.name + " [" + unit.networkInfo.identifier + "] Begin request"
                            )
                        }
                        // The finally block below still runs on this return, so setUnit is called
                        // for the unit whose request starts, as it is for every unit that reaches
                        // the try.
                        unit.manager = manager
                        requestTimer.requestBid(unit, manager.waterfall.requestFloor)
                        return
                    } else {
                        val initError = adapter.errorMessage
                        if (initError == null) {
                            if (SdkServices.isLogEnabled) {
                                Log.println(
                                    2,
                                    "CAS.AI",
                                    manager.name + " [" + unit.networkInfo.identifier +
                                            "] Wait of network initialization"
                                )
                            }
                            // Status 1 and the Initialize error mark the unit as waiting, and
                            // onMediationInitialized then posts this task to try the walk again.
                            unit.error = "Initialize"
                            unit.statusCode = 1
                            adapter.initialize(this)
                            return
                        }
                        // An adapter with an init error is logged and skipped, and the pass moves
                        // on to the next unit.
                        logUnitStatus(unit, "Init error: $initError")
                        unit.error = initError
                    }
                } catch (e: ActivityNotFoundException) {
                    // Failures are recorded on the unit with separate values for a missing
                    // Activity and for any other throwable, and the walk continues.
                    unit.onRequestFailed("Required Activity context", 0, 5000)
                } catch (e: Throwable) {
                    unit.onRequestFailed(e.toString(), 0, 360000)
                } finally {
                    manager.setUnit(unit)
                }
            }

        }
        if (SdkServices.isLogEnabled) {
            if (SdkServices.isLogEnabled) Log.println(2, "CAS.AI", manager.name + ": " + requestLog.toString())
            requestLog.clear()
        }
        // Reached only when no unit stopped the pass, so the auction is told once per full walk.
        manager.onTaskFinished(this)
    }

    fun clearManager() {
        manager = null
    }

    @WorkerThread
    fun onBidResponse(unit: BiddingUnit) {
        // The received cpm becomes the floor before the next pass is posted; only a response
        // matching the active request cancels that request, and any other is just logged as not
        // actual.
        manager?.waterfall?.applyRequestFloor(unit.cpm)
        CASHandler.post(this)
        if (requestTimer.matchesUnit(unit)) {
            requestTimer.cancel()
        } else {
            val manager = manager ?: return
            if (SdkServices.isLogEnabled) {
                Log.println(
                    2,
                    "CAS.AI",
                    manager.name + " [" + unit.networkInfo.identifier + "] Bid response is not actual"
                )
            }
        }
    }

    /**
     * Each skipped unit adds one tree-style line with its identifier and status to the summary
     * printed at the end of a pass.
     */
    private fun logUnitStatus(unit: BiddingUnit, status: String) {
        if (SdkServices.isLogEnabled) {
            requestLog.append("\u251c\u2500\u2500 ")
                .append(unit.networkInfo.identifier)
                .append(": ")
                .append(status)
                .append('\n')
        }
    }

    @WorkerThread
    fun onBidExpired(unit: BiddingUnit) {
        // Same handling as onBidResponse, except that the floor is left unchanged.
        CASHandler.post(this)
        if (requestTimer.matchesUnit(unit)) {
            requestTimer.cancel()
        } else {
            val manager = manager ?: return
            if (SdkServices.isLogEnabled) {
                Log.println(
                    2,
                    "CAS.AI",
                    manager.name + " [" + unit.networkInfo.identifier + "] Bid response is not actual"
                )
            }
        }
    }
}
