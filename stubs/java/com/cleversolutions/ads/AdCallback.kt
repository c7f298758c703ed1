// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** Callbacks of a shown fullscreen ad; every member has an empty default. */
interface AdCallback {
    fun onShown(ad: AdStatusHandler) {}
    fun onShowFailed(message: String) {}
    fun onClicked() {}
    fun onComplete() {}
    fun onClosed() {}
}
