/*
 * Times out one MediationUnit request. start begins the request and schedules this job, and run
 * calls onRequestTimeout on the unit if it is still reachable. The unit is held weakly, so a
 * collected unit makes the job inactive and its run a no-op.
 */
package com.velvovik.internal.mediation

import android.os.Handler
import com.velvovik.internal.TimeoutConfig
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.base.CASHandler
import com.velvovik.sdk.base.CASJob
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference

open class RequestTimeoutJob: CASJob {

    private var unitRef: WeakReference<MediationUnit>? = null
    private var thread: Handler? = null

    override fun cancel() {
        unitRef = null
        thread?.removeCallbacks(this)
        thread = null
    }

    override fun getThread(): Handler? {
        return thread
    }

    override fun isActive(): Boolean {
        return unitRef?.get() != null
    }

    override fun run() {
        thread = null
        unitRef?.get()?.onRequestTimeout()
        unitRef = null
    }

    override fun setThread(thread: Handler?) {
        this.thread = thread
    }

    fun start(unit: MediationUnit) {
        cancel()
        unitRef = WeakReference(unit)
        unit.beginRequest()
        // If beginRequest leads to cancel on this job, unitRef is null and no timeout is
        // scheduled.
        if (unitRef != null) {
            // The check fires once the configured timeout elapses while the job
            // stays active.
            CASHandler.post(TimeoutConfig.getTimeout(CAS.settings), this)
        }
    }

    fun matchesUnit(unit: MediationUnit): Boolean {
        // Returns true when no unit is held or the unit was collected, so an idle job matches any
        // unit.
        return unitRef?.get().let { it == null || it == unit }
    }

}
