package com.velvovik.sdk.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.HandlerThread
import android.os.Looper
import com.velvovik.internal.impl.CallHandler
import com.velvovik.internal.services.SdkServices
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * The SDK's two queues: a worker thread for mediation work and the main thread for UI and
 * callbacks. Delays are in milliseconds; posts with a delay of 50 ms or more return a job that
 * can be cancelled.
 */
object CASHandler {

    /**
     * lazy: the handler is made on first use.
     */
    private val mainHandler: CallHandler by lazy { CallHandler(Looper.getMainLooper()) }

    /**
     * The worker thread is only started on first use and is never stopped.
     */
    private val workerHandler: CallHandler by lazy {
        val thread = HandlerThread("CASHandler")
        thread.start()
        CallHandler(thread.looper)
    }

    /** Queued on the worker thread, also when called there; [selft] runs at once on it. */
    @JvmStatic
    fun post(action: Runnable): CASJob? {
        workerHandler.post(action)
        // No job for an immediate post, so it cannot be cancelled.
        return null
    }

    @JvmStatic
    fun post(delay: Int, action: Runnable): CASJob? = workerHandler.postJob(delay, action)

    /** Runs on the worker thread: at once when already there, else queued. */
    @JvmStatic
    fun selft(action: Runnable) {
        // Delay -1 is what runs the action at once when already on the worker thread.
        workerHandler.postJob(-1, action)
    }

    @JvmStatic
    fun main(action: Runnable): CASJob? = mainHandler.postJob(0, action)

    @JvmStatic
    fun main(delay: Int, action: Runnable): CASJob? = mainHandler.postJob(delay, action)

    /**
     * Runs the task on the main thread and waits for its result; on the main thread itself it
     * runs at once.
     */
    @JvmStatic
    fun <T> awaitMain(delay: Int, task: Callable<T>): T {
        // Waiting on the main thread for a task queued to itself would never return, so it runs
        // inline.
        if (Looper.myLooper() == Looper.getMainLooper()) return task.call()
        val future = FutureTask(task)
        mainHandler.postJob(delay, future)
        // Blocks the caller; an exception of the task comes back wrapped in ExecutionException.
        return future.get()
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val context = SdkServices.getContextService().getContext()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network reads as not connected.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
