package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.mediation.MediationAgent
import java.util.concurrent.ConcurrentHashMap

/**
 * A listener shared by the agents of one format: ironSource calls back by instance id, and the
 * call goes on to the agent registered for that id.
 */
internal abstract class IronSourceListenerBase {

    private val agents = ConcurrentHashMap<String, MediationAgent>()

    /** False when another agent already waits on the same instance id. */
    fun register(agent: MediationAgent): Boolean {
        // putIfAbsent checks and inserts in one atomic step, so two agents cannot both claim one
        // id.
        val current = agents.putIfAbsent(agent.placementId, agent)
        // Registering the same agent again succeeds.
        if (current == null || current === agent) return true
        // The refused agent learns of it through its own load failure.
        agent.onAdFailedToLoad("Instance already in use", 0)
        return false
    }

    fun unregister(agent: MediationAgent) {
        // Removes the entry only while this agent still holds the id, so a later owner is not
        // dropped.
        agents.remove(agent.placementId, agent)
    }

    fun onAdLoaded(instanceId: String?) {
        // A null id, or an id with no agent, is ignored.
        agents[instanceId ?: return]?.onAdLoaded()
    }

    fun onAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        agents[instanceId ?: return]?.reportLoadError(error)
    }

    fun onAdOpened(instanceId: String?) {
        agents[instanceId ?: return]?.onAdShown()
    }

    fun onAdShowFailed(instanceId: String?, error: IronSourceError?) {
        agents[instanceId ?: return]?.onAdFailedToShow(Exception(error?.errorMessage))
    }

    fun onAdClicked(instanceId: String?) {
        agents[instanceId ?: return]?.onAdClicked()
    }

    fun onAdRewarded(instanceId: String?) {
        agents[instanceId ?: return]?.onAdCompleted()
    }

    fun onAdClosed(instanceId: String?) {
        agents[instanceId ?: return]?.onAdClosed()
    }
}
