// Stand-in for the ironSource SDK, which no registry here serves. Only the members the velvovik
// adapter calls; ironSource's ad server cannot be reached, so no rewarded video is ever available
// and every load fails with "no fill".
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

object IronSource {
    private var listener: ISDemandOnlyRewardedVideoListener? = null

    @JvmStatic
    fun setISDemandOnlyRewardedVideoListener(listener: ISDemandOnlyRewardedVideoListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun isISDemandOnlyRewardedVideoAvailable(instanceId: String?) = false

    @JvmStatic
    fun loadISDemandOnlyRewardedVideo(activity: Activity?, instanceId: String?) {
        // Fails before returning, on the caller's thread; the real SDK reports loads
        // asynchronously.
        listener?.onRewardedVideoAdLoadFailed(instanceId, IronSourceError(509, "No ads to show"))
    }

    @JvmStatic
    fun showISDemandOnlyRewardedVideo(instanceId: String?) {
        listener?.onRewardedVideoAdShowFailed(instanceId, IronSourceError(509, "No ads to show"))
    }
}

class ISBannerSize private constructor(val description: String) {
    companion object {
        @JvmField val BANNER = ISBannerSize("BANNER")
        @JvmField val LARGE = ISBannerSize("LARGE")
        @JvmField val RECTANGLE = ISBannerSize("RECTANGLE")
    }
}

class IronSourceBannerLayout
