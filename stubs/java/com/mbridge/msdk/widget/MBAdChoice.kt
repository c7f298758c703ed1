// Stand-in for Mintegral's AdChoices view (see com/mbridge/msdk/out/MBridge.kt).
package com.mbridge.msdk.widget

import android.content.Context
import android.widget.ImageView
import com.mbridge.msdk.out.Campaign

class MBAdChoice(context: Context) : ImageView(context) {
    fun setCampaign(campaign: Campaign) {}
}
