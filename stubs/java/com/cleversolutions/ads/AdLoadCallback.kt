// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** Load events of a MediationManager's fullscreen ads (MediationManager.onAdLoadEvent). */
interface AdLoadCallback {
    fun onAdLoaded(type: AdType)
    fun onAdFailedToLoad(type: AdType, error: String?)
}
