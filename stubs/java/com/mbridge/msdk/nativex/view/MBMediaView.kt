// Stand-in for Mintegral's native media view (see com/mbridge/msdk/out/MBridge.kt).
package com.mbridge.msdk.nativex.view

import android.content.Context
import android.widget.FrameLayout
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener

class MBMediaView(context: Context) : FrameLayout(context) {
    fun setVideoSoundOnOff(on: Boolean) {}
    /**
     * These setters do nothing in this stub, unlike Mintegral's view, which shows the campaign's
     * media.
     */
    fun setNativeAd(campaign: Campaign) {}
    fun setOnMediaViewListener(listener: OnMBMediaViewListener?) {}
    fun destory() {}
}
