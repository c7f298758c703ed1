package com.velvovik.internal

import android.app.Activity
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdsSettings
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.mediation.MediationUnit
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler

/** Text of an error code, as the show and load callbacks report it. */
fun errorCodeToString(code: Int): String = AdError(code).message

/** Name of a load status by error code, for the log and the load callbacks. */
fun getStatusName(error: Int): String = AdError(error).message

fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable?) =
    InternalLogger.logError(error, prefix, tag, cause)

/** Base delay (ms) between automatic load retries; the manual loading mode (5) never retries. */
fun AdsSettings.getRetryDelay(): Int = if (loadingMode == 5) 0 else 10_000

/**
 * Throws NameNotFoundException when the activity is not declared in the manifest.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getActivityInfo(activity: Activity): ActivityInfo =
    activity.packageManager.getActivityInfo(ComponentName(activity, activity.javaClass), 0)

/** A banned unit keeps its slot but never loads or shows again. */
fun MediationUnit.disable() {
    // Other unit kinds fall through and are left as they are.
    when (this) {
        is MediationAgent -> releaseSafely()
        is BiddingUnit -> disposeAd()
    }
}

/** Frees the agent's ad, logging (not throwing) a failure. */
fun MediationAgent.releaseSafely() {
    try {
        // Caught so a failing dispose cannot escape to the caller.
        disposeAd()
    } catch (e: Throwable) {
        warning("Dispose ad failed: $e")
    }
}

/** Removes the view from its parent. */
fun detach(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}

/** Frees a banner agent that no container holds any more: its view leaves the screen first. */
fun detach(agent: MediationBannerAgent) {
    // View work must run on the main thread, so the whole teardown is posted there.
    CASHandler.main {
        try {
            // The view leaves its parent first, so a destroyed view is not left on screen.
            agent.view?.let { detach(it) }
            agent.onDestroyMainThread()
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Destroy banner failed: $e")
        }
    }
}

/** Frees the agents a waterfall drops; banners leave the screen on the main thread. */
object AgentDisposer {
    @JvmStatic
    fun dispose(agent: MediationAgent) {
        // Banners need the main thread for their view; other agents are freed on the calling
        // thread.
        if (agent is MediationBannerAgent) detach(agent)
        else agent.releaseSafely()
    }
}
