// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** What is known of a loaded or shown ad (implemented by the tree's ImpressionInfo and agents). */
interface AdStatusHandler {
    val adType: AdType
    val network: String
    val identifier: String
    val creativeIdentifier: String?
    val priceAccuracy: Int
    val cpm: Double
    val status: String
    val error: String
    val isAdCached: Boolean
    val versionInfo: String
    val impressionDepth: Int
    val lifetimeRevenue: Double
    fun toggleIgnoreMode()
}
