// Stand-in for Mintegral's CampaignEx (see com/mbridge/msdk/out/MBridge.kt).
package com.mbridge.msdk.foundation.entity

import com.mbridge.msdk.out.Campaign

open class CampaignEx : Campaign() {
    open val videoUrlEncode: String? = null
}
