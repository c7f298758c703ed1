// Stand-in for Vungle's native media view (see com/vungle/ads/VungleAds.kt).
package com.vungle.ads.internal.ui.view

import android.content.Context
import android.widget.RelativeLayout

class MediaView(context: Context) : RelativeLayout(context)
