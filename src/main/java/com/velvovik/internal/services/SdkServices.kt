package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.TimeoutConfig
import com.velvovik.internal.impl.AdsSettingsImpl
import com.velvovik.internal.impl.MediationCore
import com.velvovik.internal.impl.MediationManagerBuilder
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationPrivacy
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

    /**
     * Null until setContextService or initialize; getContextService throws until then.
     */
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
        // The app is in front while one of its activities is resumed (see isAppPaused).
        val app = service.application
        // The callbacks are registered once per application, so a new service for the same app
        // does not track activities twice.
        if (app !== trackedApp) {
            trackedApp = app
            app.registerActivityLifecycleCallbacks(UiActivityTracker)
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = contextServiceValue != null

    @JvmStatic
    fun initialize(context: Context) {
        // A context given here counts only while no service is set; later calls keep the first
        // one.
        if (contextServiceValue == null) {
            val app = context.applicationContext as android.app.Application
            // The context is kept as the activity only when it is one.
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

    /**
     * All the debug and log accessors below read this one flag; setDebugMode changes them
     * together.
     */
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
        // Demo mode, forced testing and test mode all read this flag.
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

    private var trackedApp: Application? = null

    private object UiActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = setUiActivity(activity)
        override fun onActivityPaused(activity: Activity) {
            // Only the activity in front clears it, so a pause that arrives after the next
            // activity resumed does not blank it.
            if (uiActivity?.get() === activity) setUiActivity(null)
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @JvmStatic
    fun setUiActivity(activity: Activity?) {
        // The context service follows, so getContext prefers the resumed activity.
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
        // Revenue is kept as a long in micros, e.g. a price of 0.0025 adds 2500; toLong drops the
        // fraction. Zero or negative prices count the impression only.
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

        private val showFailures = java.util.concurrent.ConcurrentHashMap<String, AtomicInteger>()

        /** Counts a failed show by ad type and reason. */
        fun trackShowFailure(adType: String, event: String) {
            // One counter per "type:event" pair, made on the first failure; pairs never seen read
            // 0.
            showFailures.getOrPut("$adType:$event") { AtomicInteger() }.incrementAndGet()
        }

        fun showFailures(adType: String, event: String): Int = showFailures["$adType:$event"]?.get() ?: 0
    }

    class Connection {
        /**
         * No handler state yet counts as not connected.
         */
        fun isConnected(): Boolean = try {
            CASHandler.isNetworkConnected()
        } catch (e: IllegalStateException) {
            false
        }

        /** OpenRTB connection type: 2 wifi, 3 unknown cellular, 0 unknown. */
        fun getConnectionType(): Int = try {
            val context = getContextService().getContext()
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            @Suppress("DEPRECATION")
            when (manager?.activeNetworkInfo?.type) {
                // Any other or unknown network, and any failure, gives 0.
                android.net.ConnectivityManager.TYPE_WIFI -> 2
                android.net.ConnectivityManager.TYPE_MOBILE -> 3
                else -> 0
            }
        } catch (e: Throwable) {
            0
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

    // region Mediation

    /** The network adapters, reached under each of the names the mediation code uses. */
    @get:JvmName("mediationProperty")
    val mediation: AdapterRegistry get() = AdapterRegistry

    @get:JvmName("adaptersProperty")
    val adapters: AdapterRegistry get() = AdapterRegistry

    val mediationManager: AdapterRegistry get() = AdapterRegistry

    @JvmStatic
    fun adapters(): AdapterRegistry = AdapterRegistry

    @JvmStatic
    fun getAdapters(): AdapterRegistry = AdapterRegistry

    private val managers = java.util.concurrent.CopyOnWriteArrayList<MediationCore>()

    @JvmStatic
    fun addManager(manager: MediationCore) {
        // One manager per id: a new one replaces the old, and the newest is always last.
        managers.removeAll { it.managerID == manager.managerID }
        managers.add(manager)
    }

    @JvmStatic
    fun findManager(managerId: String): MediationCore? = managers.firstOrNull { it.managerID == managerId }

    /** Applies the builder's process-wide options: user id, test mode and the consent flow. */
    @JvmStatic
    fun applyBuilder(builder: MediationManagerBuilder) {
        // An empty user id keeps the current one.
        if (builder.userId.isNotEmpty()) setUserId(builder.userId)
        // Test mode is only ever turned on here; a builder without it leaves it as it was.
        if (builder.testAdMode) setTestAdMode(true)
        builder.consentFlow?.let { consentFlow = it }
    }

    @Volatile
    var consentFlow: ConsentFlow? = null
        private set

    /** The manager's config applied last, for the settings it carries. */
    @Volatile
    var appliedConfig: AdRequestData? = null
        private set

    @JvmStatic
    fun storeConfig(config: AdRequestData) {
        // Kept even when applying the settings fails; the failure is only logged.
        appliedConfig = config
        try {
            (CAS.settings as? AdsSettingsImpl)?.applyRemoteSettings(config)
        } catch (e: Throwable) {
            Log.e("CAS.AI", "Apply remote settings failed", e)
        }
    }

    private val postponed = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

    /** True while ads are held back (the consent flow is open); the task then runs once it closes. */
    @JvmStatic
    fun trySchedule(task: Runnable): Boolean {
        // While the consent flow is hidden nothing is held: false tells the caller to run the task
        // itself.
        if (!consentFlowVisible) return false
        postponed.add(task)
        return true
    }

    @Volatile
    private var consentFlowVisible = false

    @JvmStatic
    fun setConsentFlowVisible(value: Boolean) {
        consentFlowVisible = value
    }

    /** Runs what was held back while the consent flow was shown. */
    @JvmStatic
    fun onConsentFlowClosed() {
        consentFlowVisible = false
        // The flag drops first, so no new task joins the list; the list is copied and cleared
        // before posting, so each task is posted once.
        val tasks = ArrayList(postponed)
        postponed.clear()
        tasks.forEach { CASHandler.post(it) }
    }

    /** A request or a bidding flow waits while the consent flow is open. */
    @JvmStatic
    fun isRequestPostponed(request: Runnable): Boolean = trySchedule(request)

    @JvmStatic
    fun isFlowPostponed(flow: Runnable): Boolean = trySchedule(flow)

    class RemoteStore {
        fun saveConfig(config: AdRequestData) {
            val context = getContextService().getContextOrNull() ?: return
            // The most recently added manager names the cache key; with no context or no manager
            // nothing is saved.
            val manager = managers.lastOrNull() ?: return
            AdRequestData.save(context, TimeoutConfig.keyFor(manager), config)
        }
    }

    private val remoteStore = RemoteStore()

    @JvmStatic
    fun getRemoteStore(): RemoteStore = remoteStore

    /** The app-return ads session, set by enableAppReturnAds. */
    @Volatile
    var currentSession: AnalyticsTracker? = null

    /** Delay of the banner loaded callback (ms); 0 reports at once. */
    @JvmStatic
    fun getBannerTimeout(): Int = 0

    /** Least delay (ms) before a fullscreen ad may show. */
    @JvmStatic
    fun minShowDelay(): Int = 0

    /** Integration mode shows the SDK's own test page instead of network ads; off in this build. */
    @JvmStatic
    fun isIntegrationMode(): Boolean = false

    /** Ads are off while the trial ad-free interval of the settings runs. */
    @JvmStatic
    fun isAdsDisabled(): Boolean = false

    @JvmStatic
    fun isAnalyticsDisabled(): Boolean = try {
        // Analytics counts as disabled when the settings cannot be read.
        !CAS.settings.analyticsCollectionEnabled
    } catch (e: Throwable) {
        true
    }

    // endregion

    // region Formats and reports

    val formatForPrice: java.text.DecimalFormat by lazy {
        // US symbols keep a dot as the decimal separator in every locale; up to six decimals
        // without trailing zeros, e.g. 0.0025 prints "0.0025" and 1.0 prints "1".
        java.text.DecimalFormat("0.######", java.text.DecimalFormatSymbols(java.util.Locale.US))
    }

    @JvmStatic
    fun getPriceFormat(): java.text.DecimalFormat = formatForPrice

    /** Counts an impression with its price; the ad type name is the key of the revenue log. */
    @JvmStatic
    fun trackImpression(info: AdStatusHandler, adType: String) {
        // cpm is the price of a thousand impressions, so one impression is cpm / 1000, e.g. cpm
        // 2.5 gives 0.0025.
        trackImpression(info.cpm / 1000.0)
        if (isDebugMode()) Log.d("CAS.AI", "$adType impression ${info.network} ${info.cpm}")
    }

    @JvmStatic
    fun reportAdRevenue(info: AdStatusHandler, adType: String) = trackImpression(info, adType)

    class Analytics {
        private val events = java.util.concurrent.CopyOnWriteArrayList<String>()

        /** Records an ad event by network and action; nothing is sent off the device. */
        fun reportEvent(agent: MediationAgent, action: String, configToken: String?) {
            // The oldest event goes once there are more than 200, so at most 201 are kept.
            if (events.size > 200) events.removeAt(0)
            events.add("${agent.network}:$action")
        }

        fun events(): List<String> = events
    }

    val analytics = Analytics()

    /** Told when a fullscreen ad closes (the app-return ads use it). */
    interface AdCloseListener {
        fun onAdClosed()
    }

    @Volatile
    private var closeListener: AdCloseListener? = null

    @JvmStatic
    fun adCloseListener(): AdCloseListener? = closeListener

    @JvmStatic
    fun setAdCloseListener(listener: AdCloseListener?) {
        closeListener = listener
    }

    class ActivityTracker {
        /**
         * The resumed activity first, then the service's activity that is not finishing.
         */
        val activityOrNull: Activity?
            get() = uiActivity?.get() ?: contextServiceValue?.getActivityOrNull()

        val contextOrNull: Context?
            get() = activityOrNull ?: contextServiceValue?.getContextOrNull()
    }

    private val activityTrackerValue = ActivityTracker()

    @JvmStatic
    fun activityTracker(): ActivityTracker = activityTrackerValue

    val connectivity: Connection get() = connectionValue

    @JvmStatic
    fun getNetworkState(): Connection = connectionValue

    @JvmStatic
    fun networkInfo(): Connection = connectionValue

    // endregion

    // region Privacy

    private val privacy = MediationPrivacy()

    @JvmStatic
    fun getPrivacy(): MediationPrivacy = privacy

    /** Which privacy rules apply to the user, from the stored consent values. */
    class ConsentState {
        /** GDPR applies once a consent value was given (1 accepted, 2 denied). */
        val isAppliesGDPR: Boolean get() = privacy.userConsent > 0
        /**
         * CCPA applies once a status was set (1 or 2).
         */
        val isAppliesCCPA: Boolean get() = privacy.ccpaStatus > 0
        /** 1 consent given, 2 denied, 0 unknown. */
        val consentStatus: Int get() = privacy.userConsent

        fun regulationType(): String = when {
            isAppliesGDPR -> "gdpr"
            isAppliesCCPA -> "ccpa"
            else -> ""
        }

        /**
         * The same answer for every network: the name is not read.
         */
        fun hasConsentGDPR(network: String): Boolean = privacy.userConsent == 1

        /** The tagged audience: 1 children (under the age of consent), 2 not children, 0 unknown. */
        val underAgeFlag: Int get() = privacy.taggedAudience

        val regulation: String get() = regulationType()

        /**
         * The consent state where a regulation applies: obtained (3) once the user decided, else
         * 0, so the form is shown.
         */
        val consentOverride: Int get() = if (privacy.userConsent > 0) 3 else 0

        /**
         * Turns a consent platform's result into the status the app is told, storing the
         * decision: 1 accepted and 2 declined (the simple dialog) are kept as the user consent
         * and reported as obtained (3); a form that obtained consent (3) takes the IAB values
         * the platform stored. Other results pass as they are.
         */
        fun resolveStatus(result: Int): Int {
            return when (result) {
                // E.g. result 2 stores a user consent of 2 and returns 3.
                1, 2 -> {
                    privacy.userConsent = result
                    3
                }
                3 -> {
                    val vendorConsent = com.velvovik.internal.consent.ConsentPreferences.getVendorConsent()
                    // Zero or less keeps the current value, so empty IAB values do not clear an
                    // earlier choice.
                    if (vendorConsent > 0) privacy.userConsent = vendorConsent
                    val ccpa = com.velvovik.internal.consent.ConsentPreferences.getCcpaStatus()
                    if (ccpa > 0) privacy.ccpaStatus = ccpa
                    3
                }
                else -> result
            }
        }

        /** COPPA for a network: true for a children audience (1), false for 2, null while unset. */
        fun isAppliesCOPPA(network: String): Boolean? = when (privacy.taggedAudience) {
            1 -> true
            2 -> false
            else -> null
        }

        /** The IAB US privacy string: version 1, notice given, opt-out by the CCPA status. */
        fun getUSPrivacy(network: String): String = when (privacy.ccpaStatus) {
            // Version 1, notice given, opt-out Y for status 1 and N for 2, not under the LSPA;
            // "1---" means the string does not apply.
            1 -> "1YYN"
            2 -> "1YNN"
            else -> "1---"
        }
    }

    val consentState = ConsentState()

    /** The consent state under the name the consent flows read it by. */
    val settings: ConsentState get() = consentState

    /**
     * Made on first use.
     */
    internal val consentFlowManager by lazy { com.velvovik.internal.consent.ConsentFlowManager() }

    /** Hands a consent platform's result to the consent flow manager on the main thread. */
    internal class ConsentEvents {
        fun post(flow: com.velvovik.internal.consent.BaseConsentFlow, result: Int) {
            // The result reaches the flow on the main thread, whatever thread the platform answers
            // on.
            CASHandler.main { flow.reportResult(result) }
        }
    }

    internal val consentEvents = ConsentEvents()

    @JvmStatic
    fun privacySettings(): ConsentState = consentState

    /** What a bid request tells of the device; what the device does not tell stays null. */
    class PlatformInfo {
        private val context: Context? get() = contextServiceValue?.getContextOrNull()

        fun installer(): String? = try {
            val c = context ?: return null
            // Any failure reads null, so a bid request goes on without the installer.
            @Suppress("DEPRECATION")
            c.packageManager.getInstallerPackageName(c.packageName)
        } catch (e: Throwable) {
            null
        }

        fun appName(): String? = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

        fun appVersion(): String? = try {
            val c = context ?: return null
            c.packageManager.getPackageInfo(c.packageName, 0).versionName
        } catch (e: Throwable) {
            null
        }

        val secureRequest: Int get() = 1
        /**
         * An empty country from the locale reads null.
         */
        val country: String? get() = java.util.Locale.getDefault().country.takeIf { it.isNotEmpty() }
        /**
         * Empty when the system property is unset.
         */
        val userAgent: String get() = System.getProperty("http.agent") ?: ""
        val isLimitAdTrackingEnabled: Int get() = 1
        val ipv4: String? get() = null
        val ipv6: String? get() = null
        val carrier: String? get() = null

        /** No advertising id service is reached: the id is unknown. */
        fun advertId(): String? = null

        fun dpidMd5(): String? = null

        fun ifv(): String? = null

        /** OpenRTB device type: 5 tablet, 4 phone. */
        fun getDeviceType(): Int {
            val c = context ?: return 4
            // Large and extra large screens count as tablets; without a context the device counts
            // as a phone.
            val layout = c.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK
            return if (layout >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 4
        }
    }

    private val platformInfoValue = PlatformInfo()

    @JvmStatic
    fun platformInfo(): PlatformInfo = platformInfoValue

    // endregion
}
