// Stand-in for Pangle's rewarded ad (see com/bytedance/sdk/openadsdk/api/PangleAd.kt).
package com.bytedance.sdk.openadsdk.api.reward

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.noFill

class PAGRewardedRequest

class PAGRewardItem(val rewardAmount: Int, val rewardName: String?)

interface PAGRewardedAdLoadListener : PAGLoadListener<PAGRewardedAd>

interface PAGRewardedAdInteractionListener : PAGAdInteractionListener {
    fun onUserEarnedReward(rewardItem: PAGRewardItem?)
    fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String?)
}

abstract class PAGRewardedAd : PangleAd {
    abstract fun setAdInteractionListener(listener: PAGRewardedAdInteractionListener?)
    abstract fun show(activity: Activity)

    companion object {
        // Reports no fill at once, so no reward callback follows; Pangle's real loadAd requests an
        // ad.
        @JvmStatic
        fun loadAd(slotId: String, request: PAGRewardedRequest, listener: PAGRewardedAdLoadListener) =
            noFill(listener)
    }
}
