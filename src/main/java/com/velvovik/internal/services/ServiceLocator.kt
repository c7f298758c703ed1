/*
 * Forwards manager lookups, debug mode and the context service to SdkServices, and keeps its own
 * one-way flag marking a second process.
 */
package com.velvovik.internal.services

import com.velvovik.internal.impl.MediationCore
import com.velvovik.mediation.ContextService

/** The manager builder's view of the SDK's process-wide state, kept in SdkServices. */
object ServiceLocator {
    /**
     * Volatile so other threads see the flag once onSecondProcess sets it; nothing here clears it.
     */
    @Volatile
    var isSecondProcess = false
        private set

    @JvmStatic
    fun findManager(managerId: String): MediationCore? = SdkServices.findManager(managerId)

    @JvmStatic
    fun isDebugMode(): Boolean = SdkServices.isDebugMode()

    @JvmStatic
    fun onSecondProcess() {
        isSecondProcess = true
    }

    @JvmStatic
    fun setContextService(service: ContextService) = SdkServices.setContextService(service)
}
