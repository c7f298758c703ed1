package com.velvovik.internal

import android.content.Context
import com.velvovik.internal.impl.MediationCore
import java.lang.ref.WeakReference

/**
 * Fetches a manager's mediation config. This build has no ad server to ask, so the answer is that
 * there is none: the manager goes on with its cached or default config.
 */
class RemoteConfigLoader(context: Context, manager: MediationCore) : Runnable {

    /**
     * Held weakly so a pending run does not keep a destroyed manager alive; once the manager is
     * collected, run does nothing.
     */
    private val managerRef = WeakReference(manager)
    private var managerId: String = ""

    fun request(context: Context, managerId: String, enabledFlags: Int, framework: String?) {
        this.managerId = managerId
    }

    override fun run() {
        // Always answers with no config and NO_SERVER as the reason.
        managerRef.get()?.applyRemoteConfig(null, NO_SERVER)
    }

    companion object {
        const val NO_SERVER = "No ad server"
    }
}
