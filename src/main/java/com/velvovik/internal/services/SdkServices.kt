package com.velvovik.internal.services

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.velvovik.mediation.ContextService
import com.velvovik.sdk.base.CASHandler
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Process-wide state of the SDK: the context service, the debug and test flags, the settings
 * storage and the impression counters. Members read as properties and as calls are the same value.
 */
object SdkServices {

    /** Name of the SDK's shared preferences, where flags and cached configs are kept. */
    const val storageKey = "com.cleversolutions.ads.file"

    private var contextServiceValue: ContextService? = null

    @get:JvmName("contextServiceProperty")
    val contextService: ContextService
        get() = getContextService()

    @JvmStatic
    fun getContextService(): ContextService =
        contextServiceValue ?: throw IllegalStateException("CAS: context service is not set, initialize a manager first")

    @JvmStatic
    fun setContextService(service: ContextService) {
        contextServiceValue = service
    }

    @JvmStatic
    fun isInitialized(): Boolean = contextServiceValue != null

    @JvmStatic
    fun initialize(context: Context) {
        if (contextServiceValue == null) {
            val app = context.applicationContext as android.app.Application
            contextServiceValue = ContextServiceImpl(app, context as? Activity)
        }
    }

    // region Debug and test flags

    @Volatile
    private var debugFlag = false

    @Volatile
    private var testAdFlag = false

    @JvmStatic
    fun setDebugMode(value: Boolean) {
        debugFlag = value
    }

    @get:JvmName("isDebugModeProperty")
    val isDebugMode: Boolean get() = debugFlag

    @JvmStatic
    fun isDebugMode(): Boolean = debugFlag

    @JvmStatic
    fun isDebug(): Boolean = debugFlag

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugFlag

    @JvmStatic
    fun isDebugLog(): Boolean = debugFlag

    @get:JvmName("isDebugLogEnabledProperty")
    val isDebugLogEnabled: Boolean get() = debugFlag

    @JvmStatic
    fun isDebugLogEnabled(): Boolean = debugFlag

    @get:JvmName("isLogEnabledProperty")
    val isLogEnabled: Boolean get() = debugFlag

    @JvmStatic
    fun isLogEnabled(): Boolean = debugFlag

    /** Test-ad mode, set from the manager builder; demo mode and forced testing are the same flag. */
    @JvmStatic
    fun setTestAdMode(value: Boolean) {
        testAdFlag = value
    }

    val isDemoMode: Boolean get() = testAdFlag

    val isForceTesting: Boolean get() = testAdFlag

    @JvmStatic
    fun isTestAdMode(): Boolean = testAdFlag

    @JvmStatic
    fun isTestMode(): Boolean = testAdFlag

    // endregion

    // region Storage

    @JvmStatic
    fun getSettingsStorage(): SharedPreferences =
        getContextService().getContext().getSharedPreferences(storageKey, Context.MODE_PRIVATE)

    /**
     * Local demo data by key. The SDK carries no bundled demo mediation data and reaches no ad
     * server, so there is none: callers fall back to their defaults.
     */
    @JvmStatic
    fun getDemoData(key: String): String? = null

    // endregion

    // region Activity state

    private var uiActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun setUiActivity(activity: Activity?) {
        uiActivity = activity?.let { WeakReference(it) }
        (contextServiceValue as? ContextServiceImpl)?.setActivity(activity)
    }

    /** Paused while no activity of the app is in front. */
    @JvmStatic
    fun isAppPaused(): Boolean = uiActivity?.get() == null

    // endregion

    // region Counters

    private val impressionCounter = AtomicInteger(0)
    private val revenueMicros = AtomicLong(0)

    @JvmStatic
    fun impressionDepth(): Int = impressionCounter.get()

    @JvmStatic
    fun lifetimeRevenueMicros(): Long = revenueMicros.get()

    /** Counts an impression and adds its price (per impression, in currency units) to the revenue. */
    @JvmStatic
    fun trackImpression(price: Double) {
        impressionCounter.incrementAndGet()
        if (price > 0.0) revenueMicros.addAndGet((price * 1_000_000).toLong())
    }

    @JvmStatic
    fun userId(): String = userIdValue

    private var userIdValue = ""

    @JvmStatic
    fun setUserId(value: String) {
        userIdValue = value
    }

    // endregion

    // region Helpers

    class Reporter {
        fun caughtException(e: Throwable, thread: String) {
            Log.e("CAS.AI", "Caught exception on $thread thread: ${e.javaClass.name}", e)
        }
    }

    class Stats {
        /** Rate applied to network prices; prices are reported as the networks give them. */
        fun priceRate(): Double = 1.0
    }

    class Connection {
        fun isConnected(): Boolean = try {
            CASHandler.isNetworkConnected()
        } catch (e: IllegalStateException) {
            false
        }
    }

    private val reporterValue = Reporter()
    private val statsValue = Stats()
    private val connectionValue = Connection()

    @JvmStatic
    fun reporter(): Reporter = reporterValue

    @JvmStatic
    fun stats(): Stats = statsValue

    @JvmStatic
    fun connection(): Connection = connectionValue

    @JvmStatic
    fun network(): Connection = connectionValue

    // endregion
}
