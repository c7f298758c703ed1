package app.di

import android.app.Application
import app.billing.BillingService
import app.billing.BillingServiceFactory
import app.billing.PurchaseStorageFactory
import app.codec.Codec
import app.comparison.ComparisonViewModel
import app.comparison.ComponentFactory
import app.config.AppConfig
import app.data.DispatcherHolder
import app.data.MainApi
import app.data.ModDao
import app.data.ModDao2
import app.data.ModsRepository
import app.data.ModsStateHolderFactory
import app.di.data.ProvideFirstDaoFactory
import app.di.data.ProvideMelonApiFactory
import app.di.data.ProvideSecondDaoFactory
import app.di.network.DatabaseModule
import app.di.network.NetworkModule
import app.di.network.ProvideJsonFactory
import app.di.network.ProvideMainPreferenceFactory
import app.di.network.ProvideMelonDatabaseFactory
import app.di.network.ProvideOkHttpClientFactory
import app.di.network.ProvideRetrofitFactory
import app.di.network.ProvideSharedFlowFactory
import app.di.viewmodel.ViewModelFactory
import app.di.viewmodel.ViewModelMapFactory
import app.di.viewmodel.ViewModelStoreFactory
import app.di.viewmodel.ViewModelsInjector
import app.dialogs.DialogsViewModel
import app.dialogs.DialogsViewModelFactory
import app.events.Event
import app.game.GameViewModel
import app.game.GameViewModelFactory
import games.screen.GamesViewModel
import app.games.screen.GamesViewModelFactory
import app.mods.FilesStorage
import app.mods.MainPreferenceHolder
import app.mods.MainRepository
import app.mods.ModFilesRenamer
import app.mods.ModsPathFactory
import app.mods.ModsSourceFactory
import app.mods.ModsStorage
import app.mods.ModsStorageProvider
import app.mods.SessionRepository
import pay.presentation.InAppViewModel
import app.pay.presentation.InAppViewModelFactory
import pay.presentation.SubscriptionViewModel
import app.pay.presentation.SubscriptionViewModelFactory
import app.permission.PermissionHelper
import app.preferences.AppPreferences
import app.promo.presentation.PromoViewModel
import app.promo.presentation.PromoViewModelFactory
import app.request.flow.RequestViewModel
import app.request.RequestViewModelFactory
import analytics.EventSender
import app.sender.EventSenderFactory
import app.settings.PreferencesViewModel
import app.settings.PreferencesViewModelFactory
import m1.SuccessViewModel
import app.settings.SuccessViewModelFactory
import app.state.CoinBalance
import app.state.CoinBalanceFactory
import app.state.PurchaseStorage
import app.state.ServiceWrapper
import app.state.StateCombiner
import app.state.StateProvider
import app.ui.ActivityComponentFactory
import app.ui.ActivityDependencies
import app.ui.ActivityScreen
import app.ui.ComponentDependencies
import app.ui.ContextDependencies
import app.ui.DialogFactory
import app.ui.DialogScreen
import app.ui.EventFlowFactory
import app.ui.FeatureFactory
import app.ui.FilesPermissionViewModel
import app.ui.HostFactory
import app.ui.InstallHost
import app.ui.IntentRelay
import app.ui.IntroViewModel
import app.ui.IntroViewModelFactory
import app.ui.MainViewModel
import app.ui.MainViewModel2
import app.ui.PageFactory
import app.ui.PageRouter
import app.ui.PageScreen
import app.ui.ProcessorFactory
import app.ui.RepositoryDependencies
import app.ui.RequestFactory
import app.ui.RequestScreen
import app.ui.ScreenDependencies
import app.ui.ServiceDependencies
import app.ui.ServiceFactory
import app.ui.ServiceScreen
import app.ui.ServiceStoreFactory
import app.ui.SessionFactory
import app.ui.SimpleHolder
import app.ui.SingletonFactory
import app.ui.StoreDependencies
import app.ui.StoreScreen
import app.ui.WidgetDependencies
import app.ui.WidgetFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import disclaimer.DisclaimerViewModel
import disclaimer.DisclaimerViewModelFactory
import help.HelpViewModel
import help.HelpViewModelFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import melon.mods.core.persist.database.MelonModsDatabase
import melon.mods.feature.youtube.presentation.YoutubeComponent
import melon.mods.feature.youtube.presentation.YoutubeSettings
import melon.mods.feature.youtube.presentation.YoutubeViewModel
import melon.mods.feature.youtube.presentation.YoutubeViewModelFactory
import okhttp3.OkHttpClient
import pager.StoriesViewModel
import pager.StoriesViewModelFactory
import repository.ItemRepositoryImpl
import repository.ItemStore
import retrofit2.Retrofit
import search.presentation.SearchDependencies
import search.presentation.SearchFactory
import search.presentation.SearchViewModel
import story.StoryKeyHolder

/**
 * Every lateinit field is assigned in initialize(), which runs from init; reading one before that
 * throws UninitializedPropertyAccessException.
 */
class AppComponentImpl(
    val moduleHolder: DatabaseModule,
    networkModule: NetworkModule,
    application: Application,
    initConfig: AppConfig,
): AppComponent {
    lateinit var preferenceClient: ProcessorFactory
    lateinit var settingsStore: EventFlowFactory
    lateinit var navigatorHolder: YoutubeViewModelFactory
    lateinit var viewModelHolder: InAppViewModelFactory
    lateinit var presenterHolder: PreferencesViewModelFactory
    lateinit var jobFactory: PromoViewModelFactory
    lateinit var alarmHolder: SuccessViewModelFactory
    lateinit var syncHolder: SubscriptionViewModelFactory
    lateinit var prefsHolder: HelpViewModelFactory
    lateinit var cacheHolder: StoriesViewModelFactory
    lateinit var fileHolder: IntroViewModelFactory
    lateinit var routerHolder: RequestViewModelFactory
    lateinit var mediaHolder: DisclaimerViewModelFactory
    lateinit var pageHolder: SessionFactory
    lateinit var commandHolder: GameViewModelFactory
    lateinit var stateHolder: FeatureFactory
    lateinit var tokenHolder: DialogsViewModelFactory
    lateinit var themeHolder: GamesViewModelFactory
    lateinit var comparisonHolder: ComponentFactory
    lateinit var eventHolder: PermissionHelper

    /**
     * DoubleCheck caches the first instance, so every consumer shares one IntentRelay.
     */
    val sessionStoreProvider: Provider<IntentRelay> =
        DoubleCheck.provider(SingletonFactory.SingletonHolder.INSTANCE)
    val contextFactory = InstanceFactory.create(application)

    lateinit var dbClientProvider: Provider<AppPreferences>
    lateinit var flowProvider: Provider<MutableSharedFlow<Event>>
    lateinit var okHttpClientProvider: Provider<OkHttpClient>
    lateinit var jsonProvider: Provider<Json>

    lateinit var retrofitProvider: Provider<Retrofit>
    lateinit var apiProvider: Provider<MainApi>

    lateinit var clockProvider: Provider<ModsStorage>
    lateinit var keyProvider: Provider<ItemStore>
    lateinit var databaseProvider: Provider<MelonModsDatabase>
    lateinit var modsApiProvider: Provider<ModDao2>
    lateinit var modsDaoProvider: Provider<ModDao>
    lateinit var modsRepository: ModsRepository

    lateinit var sessionRepository: SessionRepository
    lateinit var applicationFactory: Factory<AppConfig>
    lateinit var storageProvider: Provider<EventSender>

    lateinit var workerProvider: Provider<BillingService>
    lateinit var networkMonitor: ServiceWrapper
    lateinit var loggerProvider: Provider<CoinBalance>

    lateinit var timeProvider: Provider<PurchaseStorage>
    lateinit var idGenerator: ItemRepositoryImpl
    lateinit var linkHolder: ModsStorageProvider
    lateinit var dispatcherProvider: Provider<FilesStorage>
    lateinit var factoryProvider: Provider<ViewModelFactory>

    lateinit var factory1: Factory<HostFactory>
    lateinit var factory2: Factory<StateProvider>
    lateinit var factory3: Factory<WidgetFactory>
    lateinit var factory4: Factory<ActivityComponentFactory>
    lateinit var factory5: Factory<ServiceFactory>
    lateinit var factory6: Factory<DialogFactory>
    lateinit var factory7: Factory<ServiceStoreFactory>
    lateinit var factory8: Factory<RequestFactory>
    lateinit var factory9: Factory<SearchFactory>
    lateinit var factory10: Factory<PageFactory>
    lateinit var viewModelFactory: Provider<ViewModelsInjector>

    // Map builders take invariant Provider<V>, so the concrete factories are cast to Provider<Any>.
    @Suppress("UNCHECKED_CAST")
    private fun initialize(networkModule: NetworkModule, initConfig: AppConfig) {

        // Most dependencies take this preferences provider, so it is set up first and is scoped to
        // share one instance.
        dbClientProvider =
            DoubleCheck.provider(
                ProvideMainPreferenceFactory(
                    moduleHolder,
                    contextFactory,
                )
            )

        // Factories that are not wrapped in DoubleCheck create a new ViewModel on each get().
        preferenceClient = ProcessorFactory(sessionStoreProvider, dbClientProvider)

        flowProvider =
            DoubleCheck.provider(ProvideSharedFlowFactory(moduleHolder))

        settingsStore = EventFlowFactory(
                flowProvider,
                sessionStoreProvider,
                dbClientProvider,
                contextFactory,
            )

        okHttpClientProvider =
            DoubleCheck.provider(
                ProvideOkHttpClientFactory(
                    networkModule,
                    contextFactory,
                    dbClientProvider,
                )
            )

        jsonProvider =
            DoubleCheck.provider(
                ProvideJsonFactory(
                    networkModule,
                )
            )

        retrofitProvider =
            DoubleCheck.provider(
                ProvideRetrofitFactory(
                    networkModule,
                    okHttpClientProvider,
                    jsonProvider,
                )
            )

        // The API, Retrofit, OkHttp and Json chain is scoped, so all of them share one client and
        // its connection pool.
        apiProvider =
            DoubleCheck.provider(
                ProvideMelonApiFactory(retrofitProvider)
            )

        // A single ModsStorage instance is shared by the repository, features, services and
        // ModFilesRenamer, so mods state written in one place is visible everywhere.
        clockProvider = DoubleCheck.provider(ModsStateHolderFactory.InstanceHolder.INSTANCE)
        keyProvider = DoubleCheck.provider(StoryKeyHolder.Holder.INSTANCE)

        // One database instance serves both DAOs, keeping invalidation tracking consistent across
        // them.
        databaseProvider =
            DoubleCheck.provider(
                ProvideMelonDatabaseFactory(
                    moduleHolder,
                    contextFactory,
                )
            )

        modsApiProvider =
            DoubleCheck.provider(
                ProvideSecondDaoFactory(
                    databaseProvider,
                )
            )

        modsDaoProvider =
            DoubleCheck.provider(
                ProvideFirstDaoFactory(
                    databaseProvider,
                )
            )

        // The repository is constructed once here and passed around directly, which makes it a
        // per-component singleton without DoubleCheck.
        modsRepository =
            ModsRepository(
                apiProvider,
                clockProvider,
                keyProvider,
                dbClientProvider,
                modsDaoProvider,
                modsApiProvider,
            )

        sessionRepository =
            SessionRepository(
                modsRepository,
                dbClientProvider,
            )

        // initConfig is wrapped as a constant provider so that EventSenderFactory can take it.
        applicationFactory = InstanceFactory.create(initConfig)
        storageProvider =
            DoubleCheck.provider(
                EventSenderFactory(applicationFactory)
            )

        navigatorHolder =
            YoutubeViewModelFactory(
                dbClientProvider,
                sessionRepository,
                storageProvider,
            )

        workerProvider =
            DoubleCheck.provider(
                BillingServiceFactory(
                    contextFactory,
                    apiProvider,
                )
            )

        // The wrapper is given the provider, so the billing service is created when it is first
        // requested.
        networkMonitor = ServiceWrapper(workerProvider)

        loggerProvider =
            DoubleCheck.provider(
                CoinBalanceFactory(dbClientProvider)
            )

        viewModelHolder =
            InAppViewModelFactory(
                storageProvider,
                networkMonitor,
                loggerProvider,
            )

        presenterHolder =
            PreferencesViewModelFactory(
                storageProvider,
                sessionRepository,
            )

        jobFactory =
            PromoViewModelFactory(storageProvider)

        alarmHolder =
            SuccessViewModelFactory(storageProvider)

        timeProvider =
            DoubleCheck.provider(PurchaseStorageFactory.InstanceHolder.INSTANCE)

        syncHolder =
            SubscriptionViewModelFactory(
                storageProvider,
                timeProvider,
                networkMonitor,
            )

        prefsHolder =
            HelpViewModelFactory(storageProvider)

        idGenerator =
            ItemRepositoryImpl(modsRepository)

        cacheHolder =
            StoriesViewModelFactory(storageProvider, idGenerator)

        fileHolder =
            IntroViewModelFactory(storageProvider)

        routerHolder =
            RequestViewModelFactory(
                storageProvider,
                sessionRepository,
            )

        mediaHolder =
            DisclaimerViewModelFactory(
                storageProvider,
                timeProvider,
                dbClientProvider,
            )

        pageHolder =
            SessionFactory(storageProvider)

        val modsSource = ModsSourceFactory(modsRepository)

        linkHolder =
            ModsStorageProvider(modsRepository)

        commandHolder =
            GameViewModelFactory(
                storageProvider,
                modsSource,
                linkHolder,
                loggerProvider,
                dbClientProvider,
            )

        dispatcherProvider =
            DoubleCheck.provider(DispatcherHolder.Holder.INSTANCE)

        stateHolder =
            FeatureFactory(
                contextFactory,
                storageProvider,
                sessionRepository,
                clockProvider,
                dispatcherProvider,
            )

        val modsPath = ModsPathFactory(modsRepository)

        tokenHolder =
            DialogsViewModelFactory(
                storageProvider,
                modsPath,
                dbClientProvider,
                loggerProvider,
            )

        themeHolder =
            GamesViewModelFactory(storageProvider)

        comparisonHolder = ComponentFactory(
            sessionRepository,
            storageProvider,
            timeProvider,
        )

        // Key: ViewModel class, value: its provider. The size hint 21 matches the entries below; a
        // duplicate key makes build() throw.
        factoryProvider =
            DoubleCheck.provider(
                ViewModelMapFactory(
                    MapProviderFactory.builder<Class<*>, Any>(21)
                        .put(
                            MainViewModel::class.java,
                            preferenceClient as Provider<Any>,
                        )
                        .put(
                            MainViewModel2::class.java,
                            settingsStore as Provider<Any>,
                        )
                        .put(
                            YoutubeViewModel::class.java,
                            navigatorHolder as Provider<Any>,
                        )
                        .put(
                            InAppViewModel::class.java,
                            viewModelHolder as Provider<Any>,
                        )
                        .put(
                            YoutubeComponent::class.java,
                            YoutubeSettings.InstanceHolder.INSTANCE as Provider<Any>,
                        )
                        .put(
                            PreferencesViewModel::class.java,
                            presenterHolder as Provider<Any>,
                        )
                        .put(
                            PromoViewModel::class.java,
                            jobFactory as Provider<Any>,
                        )
                        .put(
                            SuccessViewModel::class.java,
                            alarmHolder as Provider<Any>,
                        )
                        .put(
                            SubscriptionViewModel::class.java,
                            syncHolder as Provider<Any>,
                        )
                        .put(
                            HelpViewModel::class.java,
                            prefsHolder as Provider<Any>,
                        )
                        .put(
                            StoriesViewModel::class.java,
                            cacheHolder as Provider<Any>,
                        )
                        .put(
                            IntroViewModel::class.java,
                            fileHolder as Provider<Any>,
                        )
                        .put(
                            RequestViewModel::class.java,
                            routerHolder as Provider<Any>,
                        )
                        .put(
                            DisclaimerViewModel::class.java,
                            mediaHolder as Provider<Any>,
                        )
                        .put(
                            PageRouter::class.java,
                            pageHolder as Provider<Any>,
                        )
                        .put(
                            GameViewModel::class.java,
                            commandHolder as Provider<Any>,
                        )
                        .put(
                            InstallHost::class.java,
                            stateHolder as Provider<Any>,
                        )
                        .put(
                            DialogsViewModel::class.java,
                            tokenHolder as Provider<Any>,
                        )
                        .put(
                            GamesViewModel::class.java,
                            themeHolder as Provider<Any>,
                        )
                        .put(
                            ComparisonViewModel::class.java,
                            comparisonHolder as Provider<Any>,
                        )
                        .put(
                            FilesPermissionViewModel::class.java,
                            SimpleHolder.InstanceHolder.INSTANCE as Provider<Any>,
                        )
                        .build(),
                )
            )

        // Statements run in order because later factories capture fields assigned earlier; reading
        // a lateinit field that is still unset throws.
        eventHolder = PermissionHelper(contextFactory)
        factory1 = InstanceFactory.create(
            HostFactory(
                ContextDependencies(
                    contextFactory,
                )
            )
        )

        val stateCombiner = StateCombiner(networkMonitor, timeProvider)
        factory2 = InstanceFactory.create(StateProvider(stateCombiner))

        val widgetDependencies = WidgetDependencies(storageProvider, eventHolder, dbClientProvider)
        factory3 = InstanceFactory.create(WidgetFactory(widgetDependencies))
        val componentDependencies = ComponentDependencies(
            contextFactory,
            storageProvider,
            dbClientProvider,
            eventHolder,
            sessionRepository,
            linkHolder,
            idGenerator,
            timeProvider,
            loggerProvider,
            dispatcherProvider,
            factory1,
            factory2,
            factory3,
        )
        factory4 = InstanceFactory.create(
            ActivityComponentFactory(componentDependencies),
        )

        factory5 = InstanceFactory.create(
            ServiceFactory(
                ServiceDependencies(
                    storageProvider,
                    timeProvider,
                    clockProvider,
                    sessionRepository,
                )
            )
        )

        val activityDependencies = ActivityDependencies(
            contextFactory,
            factory2,
            storageProvider,
            dbClientProvider,
            sessionRepository,
            timeProvider,
            clockProvider,
            dispatcherProvider,
            loggerProvider,
            factory3
        )
        factory6 = InstanceFactory.create(
            DialogFactory(activityDependencies)
        )

        factory7 = InstanceFactory.create(
            ServiceStoreFactory(
                StoreDependencies(
                    storageProvider,
                )
            )
        )

        factory8 = InstanceFactory.create(
            RequestFactory(
                RepositoryDependencies(
                    storageProvider,
                )
            )
        )

        factory9 = InstanceFactory.create(
            SearchFactory(
                SearchDependencies(
                    sessionRepository,
                    timeProvider,
                    storageProvider,
                )
            )
        )

        factory10 = InstanceFactory.create(
            PageFactory(ScreenDependencies(storageProvider, sessionRepository))
        )

        // The second map holds assisted-style factory contracts keyed by interface; its size hint
        // 7 matches the entries.
        viewModelFactory = DoubleCheck.provider(
            ViewModelStoreFactory(
                factoryProvider,
                MapProviderFactory.builder<Class<*>, Any>(7)
                    .put(ActivityScreen.ActivityComponentContract::class.java, factory4 as Provider<Any>)
                    .put(ServiceScreen.ServiceFactoryContract::class.java, factory5 as Provider<Any>)
                    .put(DialogScreen.DialogFactoryContract::class.java, factory6 as Provider<Any>)
                    .put(
                        StoreScreen.ImageViewModelFactory::class.java,
                        factory7 as Provider<Any>,
                    )
                    .put(
                        RequestScreen.RequestFactoryContract::class.java,
                        factory8 as Provider<Any>,
                    )
                    .put(
                        SearchViewModel.Factory2::class.java,
                        factory9 as Provider<Any>,
                    )
                    .put(PageScreen.PageFactoryContract::class.java, factory10 as Provider<Any>)
                    .build()
            ),
        )

    }

    /**
     * The init block runs after property initializers, so contextFactory and sessionStoreProvider
     * already exist when initialize reads them.
     */
    init {
        initialize(networkModule, initConfig)
    }

    override fun getViewModelFactory(): ViewModelsInjector {
        return viewModelFactory.get()
    }

    override fun getSessionManager(): ModFilesRenamer {
        return ModFilesRenamer(clockProvider.get(), modsDaoProvider.get(), dbClientProvider.get(), dispatcherProvider.get())
    }

    override fun getStorage(): EventSender {
        return storageProvider.get()
    }

    override fun getCodec(): Codec {
        // A new Codec each call, sharing the scoped Json instance.
        return Codec(jsonProvider.get())
    }

    override fun getMainRepository(): MainRepository {
        val mainRepository =
            MainRepository(modsDaoProvider.get(), dispatcherProvider.get())
        return mainRepository
    }

    override fun getMainPreferenceHolder(): MainPreferenceHolder {
        val mainPreferenceHolder =
            MainPreferenceHolder(dbClientProvider.get())
        val mainPreferenceHolder1 =
            Preconditions.checkNotNullFromProvides(mainPreferenceHolder)
        return mainPreferenceHolder1
    }

}
