package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log

import androidx.annotation.WorkerThread

import com.velvovik.internal.AdRequestData
import com.velvovik.internal.RemoteConfigLoader
import com.velvovik.internal.TimeoutConfig
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.content.InterstitialPresenter
import com.velvovik.internal.mediation.BannerAgent
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.AdFlagStorage
import com.velvovik.internal.services.AnalyticsTracker
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationInternalEvents
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.base.CASEvent
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.google.gson.Gson

import java.util.concurrent.Callable

/**
 * Central ad manager for one manager id. It owns the interstitial and rewarded requests and one
 * banner agent per size, loads a remote or cached config at start-up, and then rebuilds every
 * request against that config. Most public calls are wrapped in ManagerTask codes and handed to
 * CASHandler rather than run in place.
 */
class MediationCore(builder: MediationManagerBuilder) : MediationManager, MediationInternalEvents {

    /**
     * Listeners taken from the builder. Task 15 notifies them on the main thread once
     * initialization ends. They are cleared afterwards unless the error was "Connection failed",
     * so a later successful attempt reaches them again.
     */
    private val initListeners = CASEvent<InitializationListener>()
    override val onAdLoadEvent = CASEvent<AdLoadCallback>()
    private val managerId = builder.managerId
    /**
     * Error key of the most recent applyRemoteConfig call, or null after a success. It suppresses
     * repeated identical errors, becomes the error in initialConfiguration, and decides whether
     * config.applied is set.
     */
    private var lastConfigKey: String? = null

    /**
     * Replaced during initialize and applyRemoteConfig. Requests built from the initial empty
     * instance only pick up the real config when finishInitialization rebuilds them.
     */
    private var config = AdRequestData()

    /**
     * Starts with empty floors. finishInitialization swaps in a reloaded copy, so callers must not
     * hold on to this reference across initialization.
     */
    var interstitialMediation = MediationRequest(AdType.Interstitial, config, FloatArray(0), null)
        private set
    var rewardedMediation = MediationRequest(AdType.Rewarded, config, FloatArray(0), null)
        private set
    /**
     * At most one agent per banner size. Agents are created lazily by loadBanner and replaced by
     * copies in finishInitialization.
     */
    private var bannerMediations = HashMap<AdSize, BannerAgent>()

    val configId: String?
        get() = config.configId

    val configName: String?
        get() = config.configName

    /**
     * Content with an empty destinationURL is rejected: an error is logged and null is stored
     * instead.
     */
    override var lastPageAdContent: LastPageAdContent? = null
        set(value) {
            field = when {
                value == null -> null
                value.destinationURL.isEmpty() -> {
                    Log.e("CAS.AI", "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content.")
                    null
                }
                else -> value
            }
        }

    /**
     * Placement bitmask. As updateEnabled maps it, 1 is banner, 2 is interstitial and 4 is
     * rewarded.
     */
    private var enabledFlags = builder.enabledAdTypes

    /**
     * Written by finishInitialization on the worker path and read from any thread, such as in
     * loadBanner and readiness checks.
     */
    @Volatile
    var isInitialized = false
        private set

    /** Active while it is the registered manager of its id. */
    val isActive: Boolean
        get() = SdkServices.findManager(managerId) === this

    /** Token of the applied config, sent with analytics events. */
    val configToken: String?
        get() = config.configId

    fun getAppOpenUnitId(): String? = config.appOpenUnitId

    /**
     * Listeners are registered before task 1 is posted, so they are already present when
     * initialization completes. Task 1 runs initialize with the same builder.
     */
    init {
        builder.initializationListener?.let { initListeners.add(it) }
        interstitialMediation.manager = this
        rewardedMediation.manager = this
        SdkServices.addManager(this)
        CASHandler.post(ManagerTask(1, builder))
    }

    /**
     * Example: with enabledFlags 6 (interstitial and rewarded), a banner flag of 1 gives 6 and 1 =
     * 0, so the result is false.
     */
    override fun isEnabled(type: AdType): Boolean {
        val flag = type.toFlag()
        return enabledFlags and flag == flag
    }

    /**
     * Applied later by task 7 through updateEnabled, so isEnabled may still return the old value
     * right after this call.
     */
    override fun setEnabled(type: AdType, value: Boolean) {
        if (SdkServices.isDebugLogEnabled) Log.v("CAS.AI", "Set enabled processing by user of type $type to $value")
        CASHandler.selft(ManagerTask(7, type, value))
    }

    override val isFullscreenAdVisible: Boolean
        get() = InterstitialPresenter.current != null

    /**
     * All three must hold: the interstitial bit is set, no interval time remains (under 1 ms), and
     * the request has an available ad.
     */
    override val isInterstitialReady: Boolean
        get() = enabledFlags and 2 == 2
                && InterstitialPresenter.remainingIntervalMillis() < 1
                && interstitialMediation.hasAvailableAd(this)

    override fun loadInterstitial() {
        CASHandler.selft(ManagerTask(2))
    }

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
        showInterstitialInternal(0, activity, callback)
    }

    /**
     * Ready when the rewarded bit is set and either a rewarded ad is available or, if the global
     * setting allows it, an interstitial ad is available as a substitute.
     */
    override fun isRewardedAdReady(): Boolean = enabledFlags and 4 == 4
                && (rewardedMediation.hasAvailableAd(this)
                || CAS.settings.allowInterstitialAdsWhenVideoCostAreLower
                && interstitialMediation.hasAvailableAd(this))

    override fun loadRewardedAd() {
        CASHandler.selft(ManagerTask(3))
    }

    /**
     * A disabled rewarded placement fails at once on the caller's thread. Unlike interstitials,
     * there is no interval check before posting task 4.
     */
    override fun showRewardedAd(activity: Activity, callback: AdCallback?) {
        if (enabledFlags and 4 != 4) {
            callback?.onShowFailed(TimeoutConfig.errorOf(1002))
            return
        }
        val presenter = InterstitialPresenter(rewardedMediation, callback)
        CASHandler.post(ManagerTask(4, presenter, activity))
    }

    /**
     * Task 18 releases the current app-return session, if one exists.
     */
    override fun skipNextAppReturnAds() {
        CASHandler.selft(ManagerTask(18))
    }

    /**
     * Task 16 installs a new AnalyticsTracker owned by this manager as the shared session,
     * replacing any existing one.
     */
    override fun enableAppReturnAds(callback: AdCallback) {
        CASHandler.selft(ManagerTask(16, callback))
    }

    /**
     * Task 17 clears the shared session only when it is unowned or owned by this manager.
     */
    override fun disableAppReturnAds() {
        CASHandler.selft(ManagerTask(17))
    }

    /**
     * Returns a copy of the bidding or waterfall units. It returns null for unsupported types, for
     * a banner with a null size, or for a size that has no agent yet.
     */
    override fun getData(type: AdType, includeBids: Boolean, size: AdSize?): List<MediationUnit>? {
        val mediation: MediationRequest? = when {
            type === AdType.Interstitial -> interstitialMediation
            type === AdType.Rewarded -> rewardedMediation
            type === AdType.Banner -> size?.let { bannerMediations[it] }
            else -> null
        }
        return if (mediation != null) {
            if (includeBids) mediation.biddingManager.getUnits().toList()
            else mediation.waterfallManager.getUnits().toList()
        } else null
    }

    override val managerID: String get() = managerId

    override fun isDemoAdMode() = SdkServices.isDemoMode

    /**
     * The code is stored as the presenter's request id. Checks run in order: disabled placement,
     * then remaining interval. Example: 4500 ms remaining logs "4 seconds", because of integer
     * division, and fails with the interval error.
     */
    fun showInterstitialInternal(code: Int, activity: Activity, callback: AdCallback?) {
        if (enabledFlags and 2 != 2) {
            callback?.onShowFailed(TimeoutConfig.errorOf(1002))
            return
        }
        val delay = InterstitialPresenter.remainingIntervalMillis()
        if (delay > 0) {
            if (SdkServices.isDebugLogEnabled)
                Log.d("CAS.AI", "Interstitial ad will be available in " + delay / 1000 + " seconds")
            callback?.onShowFailed(TimeoutConfig.errorOf(2001))
            return
        }
        val presenter = InterstitialPresenter(interstitialMediation, callback)
        presenter.setRequestId(code)
        CASHandler.post(ManagerTask(4, presenter, activity))
    }

    @WorkerThread
    fun loadBanner(container: AdContainerView, callback: AdContent?) {
        // An existing agent for the size queues this container. Otherwise a new agent is created.
        val mediation = bannerMediations[container.size]
        if (mediation != null) {
            mediation.enqueue(container, callback)
        } else {
            // Before initialization the agent gets empty floors and no stored flag.
            // finishInitialization later copies it with real floors and records its size flag.
            val agent = BannerAgent(AdType.Banner, config,
                isInitialized.takeIf { it }?.let { config.bannerFloors } ?: FloatArray(0),
                container.size).apply {
                manager = this@MediationCore
                if (isInitialized) AdFlagStorage.addFlags(SdkServices.storageKey, TimeoutConfig.flagOf(container.size))
            }
            bannerMediations[container.size] = agent
            agent.enqueue(container, callback)
        }
    }

    /**
     * Unknown types, or banner sizes with no agent yet, are ignored silently.
     */
    override fun setHandler(handler: MediationInternalEvents.Handler?, type: AdType, size: AdSize?) {
        val mediation: MediationRequest? = when {
            type === AdType.Interstitial -> interstitialMediation
            type === AdType.Rewarded -> rewardedMediation
            type === AdType.Banner -> size?.let { bannerMediations[it] }
            else -> null
        }
        mediation?.eventsHandler = handler
    }

    fun getInitListeners() = initListeners

    /**
     * The error is lastConfigKey. The consent flag is true when either CCPA or GDPR applies.
     */
    val initialConfiguration: InitialConfiguration
        get() = InitialConfiguration(lastConfigKey, this, config.region,
            SdkServices.consentState.isAppliesCCPA || SdkServices.consentState.isAppliesGDPR)

    /**
     * Runs as task 1. It picks a config source in this order: demo data, applied cache, or a
     * network request, which is also used when the cache is unapplied or missing.
     */
    @WorkerThread
    fun initialize(builder: MediationManagerBuilder) {
        SdkServices.applyBuilder(builder)

        val context = SdkServices.contextService.context.applicationContext
        val storageId = TimeoutConfig.keyFor(this)
        // Primary storage is tried first, then the fallback store, both under the same key.
        val cachedConfig = AdRequestData.load(context, storageId)
            ?: AdRequestData.loadFallback(context, storageId)
        if (SdkServices.isDemoMode) {
            if (SdkServices.isDebugLogEnabled)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [DEMO] Ad configuration applied for Test only")

            val mediationJson = SdkServices.getDemoData("testMediationData")
            val localData = if (mediationJson != null) {
                Gson().fromJson(mediationJson, AdRequestData::class.java)
            } else {
                null
            }
            config = localData ?: AdRequestData()

            // Demo data without an appId receives a placeholder id.
            if (config.appId == null) config.appId = "ca-app-pub-0000000000000000~0000000000"

            val sizeCount = config.networks.size
            // Descending floors, one per network. Example: 3 networks give 0.003, 0.002 and 0.001.
            val floors = FloatArray(sizeCount) { (sizeCount - it) / 1000f }
            config.bannerFloors = floors
            config.interstitialFloors = floors
            config.rewardedFloors = floors
            // Cached values are merged over the demo data rather than replacing it.
            cachedConfig?.let { config.merge(it) }

            if (lastPageAdContent == null) {
                lastPageAdContent = LastPageAdContent(
                    "CAS.AI Test Ad",
                    "Nice job! You're displaying test ad from CAS.AI.",
                    "https://adsdemo.example",
                    "https://adsdemo.example/img/test_bg.jpg",
                    "https://adsdemo.example/img/test/round-logo.png"
                )
            }

            // In demo mode, ids without a dot finish immediately with no error and skip the
            // network request.
            if (!managerId.contains('.')) {
                applyRemoteConfig(null, null)
                return
            }
        } else if (cachedConfig != null) {
            config = cachedConfig
            // A cache marked applied is reused without contacting the network.
            if (cachedConfig.applied) {
                if (SdkServices.isDebugLogEnabled)
                    Log.println(Log.DEBUG, "CAS.AI", "Initialization: remote configuration applied from cache")
                applyRemoteConfig(cachedConfig, null)
                return
            }
        } else {
            config = AdRequestData()
        }

        try {
            val connection = RemoteConfigLoader(context, this)
            var framework: String? = builder.frameworkName
            // Sent as "name_version". It stays null when no framework name is set.
            if (framework != null) framework += "_" + builder.frameworkVersion
            connection.request(context, managerId, enabledFlags, framework)
            connection.run()
        } catch (e: Throwable) {
            Log.e("CAS.AI", "Initialization. Invalid request body: " + e.javaClass.name, e)
            applyRemoteConfig(cachedConfig, "Verification failed")
        }
    }

    /**
     * Called with either a config, an error key, or both. Repeating the previous non-null error
     * key does nothing, so the same failure does not notify listeners twice.
     */
    @WorkerThread
    fun applyRemoteConfig(remoteConfig: AdRequestData?, errorKey: String?) {
        if (errorKey != null && errorKey == lastConfigKey) return
        lastConfigKey = errorKey
        if (remoteConfig != null) {
            if (SdkServices.isDebugLogEnabled)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization: apply new remote configuration")
            // Demo mode merges the remote values so the demo floors and appId survive. Otherwise
            // the remote config replaces the current one.
            if (SdkServices.isDemoMode) config.merge(remoteConfig)
            else config = remoteConfig
        } else if (errorKey == "Connection failed") {
            if (initListeners.root != null) CASHandler.awaitMain(0, ManagerTask(15))
            return
        }
        SdkServices.storeConfig(config)

        finishInitialization()
    }

    /**
     * Runs directly or as task 19. When trySchedule accepts task 19, this call returns and the
     * scheduled task repeats the work later.
     */
    @WorkerThread
    fun finishInitialization() {
        if (SdkServices.trySchedule(ManagerTask(19)))
            return

        if (SdkServices.isDemoMode) {
            Log.println(Log.ERROR, "CAS.AI", "Initialization [" + CAS.getSDKVersion() + "] complete in TEST AD MODE " +
                "for enabled placements: " + enabledFlags.toString(2) +
                "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" +
                "\nMake sure you replace these test ad mode to FALSE before publishing your app." +
                "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        } else {
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [" + CAS.getSDKVersion() + "] complete with id: " + managerId +
                " for enabled placements: " + enabledFlags.toString(2) +
                " in " + config.region)
        }

        // Only a run without an error marks the config as applied, which lets a later initialize
        // reuse it from cache.
        if (lastConfigKey == null) config.applied = true
        SdkServices.getRemoteStore().saveConfig(config)
        isInitialized = true

        // Banner agents created before initialization are copied with the new config and floors.
        // Their size flags are OR-ed together and stored in one call.
        val newData = HashMap<AdSize, BannerAgent>(bannerMediations.size)
        var updatedBannerFlags = 0
        bannerMediations.forEach { (key, agent) ->
            updatedBannerFlags = updatedBannerFlags or TimeoutConfig.flagOf(key)
            newData[key] = agent.copyWith(config, config.bannerFloors)
        }
        bannerMediations = newData
        if (updatedBannerFlags != 0) {
            AdFlagStorage.addFlags(SdkServices.storageKey, updatedBannerFlags)
        }

        // Both full-screen requests are replaced by reloaded instances, and readers see the new
        // ones from here on.
        interstitialMediation = interstitialMediation.reload(config, config.interstitialFloors)
        rewardedMediation = rewardedMediation.reload(config, config.rewardedFloors)

        // Runs only after every request has been rebuilt from config.networks.
        config.networks.forEach { it.freeMemory() }

        if (initListeners.root != null) {
            CASHandler.awaitMain(0, ManagerTask(15))
        }
    }

    /**
     * A single runnable for this manager's deferred work, selected by the type code. run() handles
     * work posted to CASHandler. call() handles only code 15, which is awaited on the main thread.
     */
    inner class ManagerTask(
        private val type: Byte,
        private val value: Any? = null,
        private val more: Any? = null
    ) : Runnable, Callable<Any> {

        override fun call(): Any {
            when (type) {
                15.toByte() -> {
                    val configuration = initialConfiguration
                    var node = getInitListeners().root
                    while (node != null) {
                        // The next node is read before the callback runs, so the walk does not
                        // rely on node.next after a listener executes. A throwing listener is
                        // logged and the remaining listeners are still called.
                        val next = node.next
                        try {
                            node.value.onCASInitialized(configuration)
                        } catch (e: Throwable) {
                            Log.e("CAS", "From event", e)
                        }
                        node = next
                    }
                    if (configuration.error != "Connection failed") {
                        getInitListeners().clear()
                    }
                }
            }
            return Unit
        }

        override fun run() {
            when (type) {
                1.toByte() -> initialize(value as MediationManagerBuilder)
                2.toByte() -> {
                    interstitialMediation.resetStatus()
                    interstitialMediation.requestLoad()
                }
                3.toByte() -> {
                    rewardedMediation.resetStatus()
                    rewardedMediation.requestLoad()
                }
                4.toByte() -> (value as InterstitialPresenter).showOn(more as Activity)
                7.toByte() -> updateEnabled(value as AdType, more as Boolean)
                // The cast with as? lets a missing or mismatched callback pass as null instead of
                // failing.
                11.toByte() -> loadBanner(value as AdContainerView, more as? AdContent)
                16.toByte() -> SdkServices.currentSession = AnalyticsTracker(this@MediationCore, value as AdCallback)
                17.toByte() -> {
                    val session = SdkServices.currentSession
                    if (session == null || session.owner == null || session.owner == this@MediationCore) {
                        SdkServices.currentSession = null
                    }
                }
                18.toByte() -> SdkServices.currentSession?.release()
                19.toByte() -> finishInitialization()
            }
        }
    }

    /**
     * Enabling sets the bit, saves the flags, and starts loading for that placement. Disabling
     * only clears the bit in memory.
     */
    private fun updateEnabled(type: AdType, enabledNew: Boolean) {
        val flag = type.toFlag()
        if (enabledNew) {
            enabledFlags = enabledFlags or flag
            AdFlagStorage.saveFlags(SdkServices.storageKey, enabledFlags)
            when (flag) {
                // Enabling banners asks every existing size agent to load.
                1 -> bannerMediations.forEach { (_, mediation) ->
                    mediation.requestLoad()
                }
                2 -> interstitialMediation.retryLoad()
                4 -> rewardedMediation.retryLoad()
            }
        } else {
            enabledFlags = enabledFlags and flag.inv()
        }
    }
}
