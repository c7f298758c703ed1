/*
 * Collects manager settings through chained with-calls, each of which stores one value and returns
 * the same builder; initialize then turns those settings into a MediationManager. The Application
 * and Activity overloads wrap the context in a ContextServiceImpl, or reuse a stored
 * contextService, and every path ends in initialize(ContextService). That method returns a
 * DemoMediationManager for a non-main process, or for an empty non-test ID when a listener is set.
 * Otherwise it reuses the manager already registered in ServiceLocator under the same ID, or
 * builds a MediationCore from this builder, so all settings must be applied before initialize is
 * called.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.util.Log
import com.velvovik.internal.InternalLogger
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.services.ContextServiceImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.ContextService
import com.velvovik.sdk.CASUtilities
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS

class MediationManagerBuilder : CAS.ManagerBuilder {

    var contextService: ContextService? = null
        private set
    var initializationListener: InitializationListener? = null
        private set
    var testAdMode = false
        private set
    var frameworkName: String? = null
        private set
    var frameworkVersion: String? = null
        private set
    var consentFlow: ConsentFlow? = null
        private set
    var userId: String = ""
        private set
    var managerId: String = ""
        private set
    /**
     * Bit mask of enabled ad types: withAdTypes rebuilds it from AdType flags, while
     * withEnabledAdTypes stores the raw number unchanged.
     */
    var enabledAdTypes = 7
        private set
    /**
     * A second call with the same key overwrites the earlier value.
     */
    var mediationExtras = HashMap<String, String>()
        private set

    override fun withMediationExtras(key: String, value: String): CAS.ManagerBuilder {
        mediationExtras[key] = value
        return this
    }

    override fun withUserID(userID: String): CAS.ManagerBuilder {
        userId = userID
        return this
    }

    override fun withTestAdMode(testAdMode: Boolean): CAS.ManagerBuilder {
        this.testAdMode = testAdMode
        return this
    }

    override fun withFramework(name: String, version: String): CAS.ManagerBuilder {
        frameworkName = name
        frameworkVersion = version
        return this
    }

    override fun withConsentFlow(flow: ConsentFlow): CAS.ManagerBuilder {
        consentFlow = flow
        return this
    }

    override fun withCompletionListener(listener: InitializationListener): CAS.ManagerBuilder {
        initializationListener = listener
        return this
    }

    override fun withManagerId(managerId: String): CAS.ManagerBuilder {
        this.managerId = managerId
        return this
    }

    /**
     * Writes the same managerId as withManagerId, so whichever of the two is called last wins.
     */
    override fun withCasId(casId: String): CAS.ManagerBuilder {
        managerId = casId
        return this
    }

    override fun withEnabledAdTypes(enabledAdTypes: Int): CAS.ManagerBuilder {
        this.enabledAdTypes = enabledAdTypes
        return this
    }

    /**
     * Starts from zero and ORs in each type's flag, so a call with no arguments disables every
     * type and a repeated type changes nothing.
     */
    override fun withAdTypes(vararg adTypes: AdType): CAS.ManagerBuilder {
        enabledAdTypes = 0
        for (adType in adTypes) {
            enabledAdTypes = enabledAdTypes or adType.toFlag()
        }
        return this
    }

    /**
     * A contextService stored by an earlier initialize call takes precedence, so the application
     * passed here is ignored on repeat calls.
     */
    override fun initialize(application: Application): MediationManager {
        contextService?.let {
            return initialize(it)
        }
        return initialize(ContextServiceImpl(application, null))
    }

    override fun initialize(activity: Activity): MediationManager {
        return initialize(ContextServiceImpl(activity.application, activity))
    }

    override fun initialize(contextService: ContextService): MediationManager {
        val app = contextService.application
        // In a non-main process nothing is registered with ServiceLocator and the listener is
        // never called; only the Yandex adapter hook runs.
        if (!CASUtilities.isMainProcess(app)) {
            Log.d(
                "CAS.AI",
                "Second process initialized!\n" +
                        "The second process could be created by services such as Yandex App Metric.\n" +
                        "The code in the Application.onCreate() method runs for each processes.\n" +
                        "Make sure the third party libraries is initialized in the main process only."
            )
            ServiceLocator.onSecondProcess()
            // A missing class means the adapter is absent, so those errors are swallowed; any
            // other throwable is logged, and the demo manager is still returned.
            try {
                AdapterRegistry.findAdapter("Yandex")?.initMainFromSecondProcess(app)
            } catch (e: NoClassDefFoundError) {
                // Yandex libraries not found in classpath
            } catch (e: ClassNotFoundException) {
                // Yandex libraries not found in classpath
            } catch (e: Throwable) {
                InternalLogger.logThrowable(e, "Init second process: ", "CAS.AI", e)
            }
            return DemoMediationManager(managerId)
        }
        // Stored before the ID check, so a later initialize(application) reuses it even if this
        // call fails.
        this.contextService = contextService
        ServiceLocator.setContextService(contextService)

        // In test mode an empty ID becomes "demo". Otherwise, a listener receives an
        // InitialConfiguration wrapping a DemoMediationManager, which is then returned; without a
        // listener the call throws.
        if (managerId.isEmpty()) {
            if (testAdMode) {
                managerId = "demo"
            } else {
                val message = "The CAS ID cannot be empty. " +
                        "You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."

                Log.e("CAS.AI", message)

                if (initializationListener != null) {
                    val manager = DemoMediationManager("Invalid")
                    initializationListener?.onCASInitialized(
                        InitialConfiguration("Not registered ID", manager, null, false)
                    )
                    return manager
                }
                throw RuntimeException(message)
            }
        }

        // Managers are keyed by ID, so a repeat call returns the existing instance. Its listener
        // is called at once if that manager has finished initializing, or is added to its init
        // listeners if not.
        var manager = ServiceLocator.findManager(managerId)
        if (manager != null) {
            if (ServiceLocator.isDebugMode()) {
                Log.d("CAS.AI", "MediationManager with ID $managerId already initialized")
            }
            initializationListener?.let { listener ->
                if (manager.isInitialized) {
                    listener.onCASInitialized(manager.initialConfiguration)
                } else {
                    manager.getInitListeners().add(listener)
                }
            }
        } else {
            // MediationCore receives the builder itself and so reads every setting collected
            // above.
            manager = MediationCore(this)
        }
        return manager
    }
}
