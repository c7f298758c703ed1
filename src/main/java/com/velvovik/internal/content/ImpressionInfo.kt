/*
 * Holds one ad impression as an AdStatusHandler. The secondary constructors copy type, network,
 * identifiers and accuracy from another handler or a MediationAgent, and divide its cpm by 1000 to
 * get a per-impression value. The primary constructor scales that value by the stats price rate
 * into price. cpm, versionInfo, impressionDepth and lifetimeRevenue are recomputed from
 * SdkServices on each read.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType

class ImpressionInfo internal constructor(
    override val adType: AdType,
    networkValue: String,
    identifier: String,
    override val creativeIdentifier: String?,
    override val priceAccuracy: Int,
    priceValue: Double
) : AdStatusHandler {

    constructor (ad: AdStatusHandler) : this(
        ad,
        ad.cpm / 1000.0,
        ad.priceAccuracy
    )

    constructor(
        ad: AdStatusHandler,
        cpmValue: Double,
        accuracy: Int
    ) : this(
        ad.adType,
        ad.network,
        ad.identifier,
        ad.creativeIdentifier,
        accuracy,
        cpmValue
    )

    /** An agent's own cpm and accuracy, as for [AdStatusHandler]. */
    constructor(agent: MediationAgent) : this(
        agent,
        agent.cpm / 1000.0,
        agent.priceAccuracy
    )

    constructor(
        agent: MediationAgent,
        cpmValue: Double,
        accuracy: Int
    ) : this(
        agent.adType,
        agent.network,
        agent.identifier,
        agent.creativeIdentifier,
        accuracy,
        cpmValue
    )

    override val identifier: String = identifier

    /**
     * Rounds to six decimals: a value of 0.0012345678 at rate 1.0 scales to 1234.5678, rint gives
     * 1235, so price is 0.001235. An accuracy of 2 forces the price to 0.
     */
    val price = if (priceAccuracy == 2) 0.0
    else Math.rint(priceValue * SdkServices.stats().priceRate() * 1_000_000) / 1_000_000

    /**
     * AdMob units whose identifier contains a slash are reported under the fixed exchange network
     * name instead.
     */
    override val network: String = if (networkValue == "AdMob" && identifier.contains('/'))
        "CASExchange"
    else networkValue

    override val status: String
        get() = ""

    override val error: String
        get() = ""

    /**
     * Multiplying back by 1000 undoes the constructor's division, apart from the six-decimal
     * rounding and the price rate.
     */
    override val cpm: Double
        get() = price * 1000

    @Suppress("KotlinConstantConditions")
    override val isAdCached: Boolean
        get() = true

    override val versionInfo: String
        get() = try {
            // Any failure in the adapter lookup yields an empty string instead of propagating.
            SdkServices.adapters().find(network)?.versionAndVerify ?: ""
        } catch (th: Throwable) {
            ""
        }

    override val impressionDepth: Int
        get() = SdkServices.impressionDepth()

    override val lifetimeRevenue: Double
        get() = SdkServices.lifetimeRevenueMicros() / 1_000_000.0


    override fun toggleIgnoreMode() {
        // No needed for ImpressionInfo
    }
}
