/*
 * Runs Runnables on a Looper-bound Handler and picks inline execution, an immediate post or a
 * timed message based on the delay. Only timed posts return a CASJob cancel handle: CASJob actions
 * are used as they are, and other Runnables are wrapped in WeakRunnableJob. dispatchMessage passes
 * every callback to runAction. runAction reschedules still-active CASJobs using the delay stored
 * in the message's arg1, and it reports failures rather than rethrowing them unless debug mode is
 * on.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.WeakRefDelegate
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.CASJob
import java.lang.ref.WeakReference

class CallHandler(looper: Looper) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        // Messages without a callback are dropped, because this handler has no handleMessage path.
        val callback = msg.callback ?: return
        runAction(msg.arg1, callback)
    }

    /**
     * Only the timed path of postJob sets arg1. A job posted with postJob(1000, job) repeats every
     * 1000 ms while it stays active. A job posted with a delay under 50 arrives with arg1 0 and
     * runs once.
     */
    fun runAction(delay: Int, action: Runnable) {
        try {
            action.run()
            // Active repeating jobs are scheduled again with the same delay
            if (delay > 40 && action is CASJob) {
                if (action.isActive) postJob(delay, action)
            }
        } catch (e: Throwable) {
            if (SdkServices.isDebug()) throw e
            try {
                Log.e("CAS.AI", "CallHandler: ${e::class.java.name}", e)
                // The failure is tagged main when the calling thread runs this handler's looper,
                // and internal otherwise.
                if (looper == Looper.myLooper())
                    SdkServices.reporter().caughtException(e, "main")
                else
                    SdkServices.reporter().caughtException(e, "internal")
            } catch (ignored: Throwable) {
            }
        }
    }

    fun postJob(delay: Int, action: Runnable): CASJob? {
        if (delay < 50) {
            // A delay below 1 on this looper's thread runs synchronously. Short delays return
            // null, so they give no cancel handle.
            if (delay < 1 && looper == Looper.myLooper()) {
                runAction(0, action)
            } else post(action)
            return null
        } else {
            val message = Message.obtain(this, action)
            val job: CASJob
            if (action is CASJob) {
                job = action
                job.thread = this
            } else job = WeakRunnableJob(action, this)

            // arg1 carries the delay so that dispatchMessage can reschedule repeating jobs.
            message.arg1 = delay
            try {
                if (this.sendMessageAtTime(message, SystemClock.uptimeMillis() + delay))
                    return job
                Log.e("CAS.AI", "CallHandler send job failed. See warnings for information")
            } catch (e: IllegalStateException) {
                Log.e("CAS.AI", "CallHandler send job failed: ${e::class.java.name}", e)
            }
        }
        return null
    }

    class WeakRunnableJob(work: Runnable, private var thread: Handler?): CASJob {

        private var work by WeakRefDelegate(WeakReference(work))

        override fun cancel() {
            val work = this.work
            if (work != null) {
                thread?.removeCallbacks(work)
                this.work = null
            }
            thread = null
        }

        override fun getThread() = thread
        override fun isActive() = work != null && thread != null

        override fun run() {
            work?.run()
            work = null
            thread = null
        }

        override fun setThread(handler: Handler?) {
            thread = handler
        }
    }
}
