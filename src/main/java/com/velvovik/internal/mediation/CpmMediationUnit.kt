/*
 * A MediationUnit that carries only a fixed CPM. Its status code is set to 1 at construction, and
 * it never allows a request or reports a cached ad.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.MediationUnit

class CpmMediationUnit(
    info: MediationInfo,
    private val cpm: Double
) : MediationUnit("", info) {

    init {
        setStatusCode(1)
    }

    override fun getCpm(): Double {
        return cpm
    }

    override fun isRequestAllowed(): Boolean {
        return false
    }

    override fun isAdCached(): Boolean {
        return false
    }
}
