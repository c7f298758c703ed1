/*
 * Receives the MediationAgent itself when its load succeeds or fails.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAgent

interface AgentLoadListener {

    fun onLoaded(agent: MediationAgent)

    fun onFailedToLoad(agent: MediationAgent)
}
