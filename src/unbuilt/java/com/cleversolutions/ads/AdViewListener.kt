// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import com.cleversolutions.ads.android.CASBannerView

/** Events of a banner view. */
interface AdViewListener {
    fun onAdViewLoaded(view: CASBannerView) {}
    fun onAdViewFailed(view: CASBannerView, error: AdError) {}
    fun onAdViewClicked(view: CASBannerView) {}
    fun onAdViewPresented(view: CASBannerView, info: AdStatusHandler) {}
}
