package com.velvovik.internal.mediation

import android.content.Context
import com.velvovik.internal.AdContainerBase
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType

/**
 * Supplies the context, ad type and optional size that a mediation unit needs to load.
 */
interface MediationContainer : AdContainerBase {
    val context: Context?
    val adType: AdType
    val adSize: AdSize?

    fun setUnit(unit: MediationUnit)

    /** The agent leaves the container to be shown; the container makes no more use of it. */
    fun releaseAgent(agent: MediationAgent)
}
