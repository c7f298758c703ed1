// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads.android

import android.app.Activity
import android.app.Application
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdsSettings
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.TargetingOptions
import com.velvovik.internal.impl.AdsSettingsImpl
import com.velvovik.internal.impl.MediationManagerBuilder
import com.velvovik.mediation.ContextService

/** Entry point of the SDK: builders of managers and the global settings, all served by com/velvovik. */
object CAS {

    /** Version of the mediation SDK this tree carries. */
    private const val SDK_VERSION = "3.9.6"

    private var settingsInstance: AdsSettings? = null

    @JvmStatic
    val settings: AdsSettings
        @Synchronized get() = settingsInstance
            ?: AdsSettingsImpl().also { settingsInstance = it }

    @JvmStatic
    val targetingOptions: TargetingOptions = TargetingOptions()

    @JvmStatic
    fun buildManager(): ManagerBuilder = MediationManagerBuilder()

    @JvmStatic
    fun getSDKVersion(): String = SDK_VERSION

    /** Options of a manager, recorded by chained calls; initialize builds (or finds) the manager. */
    interface ManagerBuilder {
        fun withMediationExtras(key: String, value: String): ManagerBuilder
        fun withUserID(userID: String): ManagerBuilder
        fun withTestAdMode(testAdMode: Boolean): ManagerBuilder
        fun withFramework(name: String, version: String): ManagerBuilder
        fun withConsentFlow(flow: ConsentFlow): ManagerBuilder
        fun withCompletionListener(listener: InitializationListener): ManagerBuilder
        fun withManagerId(managerId: String): ManagerBuilder
        fun withCasId(casId: String): ManagerBuilder
        fun withEnabledAdTypes(enabledAdTypes: Int): ManagerBuilder
        fun withAdTypes(vararg adTypes: AdType): ManagerBuilder
        fun initialize(application: Application): MediationManager
        fun initialize(activity: Activity): MediationManager
        fun initialize(contextService: ContextService): MediationManager
    }
}
