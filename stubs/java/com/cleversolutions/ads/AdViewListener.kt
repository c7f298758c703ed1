// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import com.velvovik.internal.impl.AdContainerView

/** Events of a banner view (a CASBannerView, passed as the tree's AdContainerView it extends). */
interface AdViewListener {
    fun onAdViewLoaded(view: AdContainerView) {}
    fun onAdViewFailed(view: AdContainerView, error: AdError) {}
    fun onAdViewClicked(view: AdContainerView) {}
    fun onAdViewPresented(view: AdContainerView, info: AdStatusHandler) {}
}
