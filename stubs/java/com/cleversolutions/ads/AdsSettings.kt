// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** Global ad settings (the tree's AdsSettingsImpl, reached through CAS.settings). */
interface AdsSettings {
    var bannerRefreshInterval: Int
    var interstitialInterval: Int
    fun restartInterstitialInterval()
    var trialAdFreeInterval: Long
    var analyticsCollectionEnabled: Boolean
    var allowInterstitialAdsWhenVideoCostAreLower: Boolean
    var loadingMode: Int
    var mutedAdSounds: Boolean
    var debugMode: Boolean
    var testDeviceIDs: Set<String>
    var ccpaStatus: Int
    var userConsent: Int
    var taggedAudience: Int
}
