/*
 * Builds the object graph behind AppComponent with Dagger's runtime provider classes. initialize
 * creates every provider in dependency order while the instance is being constructed, and the
 * accessor methods read from those providers. A DoubleCheck provider creates its object on first
 * get and returns that same object afterwards. InstanceFactory wraps an object that already
 * exists, and the unwrapped factories are used exactly as they behave. Two class-keyed maps bring
 * the pieces together: one maps view-model classes to their providers, the other maps assisted
 * factory classes to factory instances. Both maps feed the ViewModelsInjector returned by
 * getViewModelFactory.
 */
package app.di

import android.app.Application
import app.billing.BillingManager as BillingService
import app.billing.ServiceFactory as BillingServiceFactory
import app.billing.SingletonFactory as PurchaseStorageFactory
import app.remoteconfig.Codec
import app.comparison.FavoriteViewModel as ComparisonViewModel
import app.comparison.ComponentFactory
import app.config.AppModule
import app.data.NoArgFactory as DispatcherHolder
import app.data.MainApi
import app.data.ModDao
import app.data.ModDao2
import app.data.ModsRepository
import app.data.NoArgProviderFactory as ModsStateHolderFactory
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
import app.mods.DialogsUseCase as ModsPathFactory
import app.mods.RepositoryHolder as ModsSourceFactory
import app.mods.ModsStorage
import app.mods.Analytics as ModsStorageProvider
import app.mods.ModsUseCase as SessionRepository
import pay.presentation.InAppViewModel
import app.pay.presentation.InAppViewModelFactory
import pay.presentation.SubscriptionViewModel
import app.pay.presentation.SubscriptionViewModelFactory
import permission.ContextBoundFactory as PermissionHelper
import app.preferences.AppPreferences
import app.promo.presentation.PromoViewModel
import app.promo.presentation.AppFactory as PromoViewModelFactory
import app.request.flow.RequestViewModel
import app.request.flow.SessionFactory as RequestViewModelFactory
import analytics.EventSender
import app.sender.EventSenderFactory
import m1.AddModViewModel as PreferencesViewModel
import m1.DualProviderFactory as PreferencesViewModelFactory
import m1.SuccessViewModel
import m1.SingleProviderFactory as SuccessViewModelFactory
import app.state.CoinBalance
import app.state.CoinBalanceFactory
import app.state.PurchaseStorage
import app.state.PurchaseUseCase as ServiceWrapper
import app.state.StateCombiner
import app.state.StateProvider
import app.ui.ActivityComponentFactory
import app.ui.ActivityDependencies
import app.ui.ComponentDependencies
import app.ui.ContextDependencies
import app.ui.DialogFactory
import app.ui.EventFlowFactory
import app.ui.FeatureFactory
import app.ui.FilesPermissionViewModel
import app.ui.HostFactory
import app.ui.ModsViewModel as InstallHost
import app.ui.IntentRelay
import app.ui.IntroViewModel
import app.ui.ReporterFactory as IntroViewModelFactory
import app.ui.MainViewModel
import app.ui.MainViewModel2
import app.ui.PageFactory
import app.ui.PageRouter
import app.ui.PageModel
import app.ui.TokenRequest
import app.ui.ScreenshotViewModel
import app.ui.ModsListViewModel
import app.ui.CategoriesViewModel
import app.ui.ModViewModel
import app.ui.UpdateViewModel
import app.ui.StoragePermissionViewModel
import app.state.PurchaseViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.ProcessorFactory
import app.ui.RepositoryDependencies
import app.ui.RequestFactory
import app.ui.ScreenDependencies
import app.ui.ServiceDependencies
import app.ui.ServiceFactory
import app.ui.ServiceStoreFactory
import app.ui.SessionFactory
import app.ui.SimpleFactory as SimpleHolder
import app.ui.SingletonFactory
import app.ui.StoreDependencies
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
import melon.mods.feature.youtube.presentation.YoutubeScreenViewModel as YoutubeComponent
import melon.mods.feature.youtube.presentation.YoutubeSettings
import melon.mods.feature.youtube.presentation.YoutubeViewModel
import melon.mods.feature.youtube.presentation.YoutubeViewModelFactory
import okhttp3.OkHttpClient
import pager.StoriesViewModel
import pager.StoriesViewModelFactory
import repository.RepositoryHolder as ItemRepositoryImpl
import repository.ItemStore
import retrofit2.Retrofit
import search.presentation.SessionDependencies as SearchDependencies
import search.presentation.SessionCreatorFactory as SearchFactory
import search.presentation.SearchViewModel
import story.SingletonFactory as StoryKeyHolder

/**
 * networkModule, application and initConfig are plain constructor parameters, visible only to
 * property initializers and the init block. That is why init hands networkModule and initConfig to
 * initialize explicitly. moduleHolder is the only one kept as a property.
 */
class AppComponentImpl(
    val moduleHolder: DatabaseModule,
    networkModule: NetworkModule,
    application: Application,
    initConfig: AppModule,
): AppComponent {
    /**
     * These fields are lateinit because initialize assigns them instead of their declarations.
     * Reading one before initialize has set it throws UninitializedPropertyAccessException.
     */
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
     * Both this field and contextFactory are declared above the init block. Kotlin runs
     * initializers from top to bottom, so both are set before initialize reads them.
     */
    val sessionStoreProvider: Provider<IntentRelay> =
        DoubleCheck.provider(SingletonFactory.SingletonHolder.INSTANCE)
    /**
     * Wraps the Application so it can be handed as the Context to every factory that needs one.
     */
    val contextFactory = InstanceFactory.create<Context>(application)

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

    lateinit var sessionRepository: Provider<SessionRepository>
    lateinit var applicationFactory: Factory<AppModule>
    lateinit var storageProvider: Provider<EventSender>

    lateinit var workerProvider: Provider<BillingService>
    internal lateinit var networkMonitor: Provider<ServiceWrapper>
    lateinit var loggerProvider: Provider<CoinBalance>

    lateinit var timeProvider: Provider<PurchaseStorage>
    lateinit var idGenerator: Provider<ItemRepositoryImpl>
    lateinit var linkHolder: Provider<ModsStorageProvider>
    lateinit var dispatcherProvider: Provider<FilesStorage>
    lateinit var factoryProvider: Provider<ViewModelFactory>

    lateinit var factory1: Factory<UpdateViewModel.UpdateViewModelFactory>
    internal lateinit var factory2: Factory<PurchaseViewModel.PurchaseViewModelFactory>
    lateinit var factory3: Factory<StoragePermissionViewModel.StoragePermissionViewModelFactory>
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
    private fun initialize(networkModule: NetworkModule, initConfig: AppModule) {

        // Built first because most later factories take the AppPreferences provider. DoubleCheck
        // keeps a single instance for the component's lifetime.
        dbClientProvider =
            DoubleCheck.provider(
                ProvideMainPreferenceFactory(
                    moduleHolder,
                    contextFactory,
                )
            )

        // The MainViewModel entry in the view-model map. It is not wrapped in DoubleCheck, so
        // nothing here caches what it returns.
        preferenceClient = ProcessorFactory(sessionStoreProvider, dbClientProvider)

        // One MutableSharedFlow<Event> for the whole component. In this graph it is handed only to
        // settingsStore.
        flowProvider =
            DoubleCheck.provider(ProvideSharedFlowFactory(moduleHolder))

        // The MainViewModel2 entry. It shares the event flow, the IntentRelay, the preferences and
        // the context with the rest of the graph.
        settingsStore = EventFlowFactory(
                flowProvider,
                sessionStoreProvider,
                dbClientProvider,
                contextFactory,
            )

        // The OkHttp client takes the preferences provider as well as the context, so it must come
        // after dbClientProvider.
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

        // Retrofit is built from the single OkHttpClient and the single Json, so it has to follow
        // both of them.
        retrofitProvider =
            DoubleCheck.provider(
                ProvideRetrofitFactory(
                    networkModule,
                    okHttpClientProvider,
                    jsonProvider,
                )
            )

        // A single MainApi created from the shared Retrofit. Both ModsRepository and the billing
        // factory use it.
        apiProvider =
            DoubleCheck.provider(
                ProvideMelonApiFactory(retrofitProvider)
            )

        // Each holder's INSTANCE is cast to a Provider of the interface type, so DoubleCheck hands
        // out that interface. clockProvider keeps one ModsStorage that is shared by
        // ModsRepository, FeatureFactory, ServiceDependencies, ActivityDependencies and
        // getSessionManager.
        clockProvider = DoubleCheck.provider(ModsStateHolderFactory.NoArgProviderHolder.INSTANCE as Provider<ModsStorage>)
        keyProvider = DoubleCheck.provider(StoryKeyHolder.InstanceHolder.INSTANCE as Provider<ItemStore>)

        // One database instance for the component. Both DAO providers below draw from it.
        databaseProvider =
            DoubleCheck.provider(
                ProvideMelonDatabaseFactory(
                    moduleHolder,
                    contextFactory,
                )
            )

        // The ModDao2 singleton used by ModsRepository, getSessionManager and getMainRepository.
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

        // Calling get() on these providers creates the MainApi, ModsStorage, ItemStore,
        // AppPreferences, the database and both DAOs while the component is still being
        // constructed, not when they are first used. ModsRepository is created exactly once and
        // shared through the wrappers below.
        modsRepository =
            ModsRepository(
                apiProvider.get(),
                clockProvider.get(),
                keyProvider.get(),
                dbClientProvider.get(),
                modsApiProvider.get(),
                modsDaoProvider.get(),
            )

        // InstanceFactory wraps this one SessionRepository, so every factory that takes
        // sessionRepository gets the same object even without DoubleCheck.
        sessionRepository =
            InstanceFactory.create(
                SessionRepository(
                    modsRepository,
                    dbClientProvider.get(),
                )
            )

        // initConfig is wrapped so EventSenderFactory can read it as a Factory. The resulting
        // single EventSender is passed to most of the factories below.
        applicationFactory = InstanceFactory.create(initConfig)
        storageProvider =
            DoubleCheck.provider(
                EventSenderFactory(applicationFactory)
            )

        // The cast widens the factory's declared type to Provider<BillingService>, so DoubleCheck
        // yields that type. The service is built from the context and the shared MainApi.
        workerProvider =
            DoubleCheck.provider(
                BillingServiceFactory(
                    contextFactory,
                    apiProvider,
                ) as Provider<BillingService>
            )

        // A lambda provider memoized by DoubleCheck. The first get builds one ServiceWrapper
        // around the single BillingService, and later gets return that same wrapper.
        networkMonitor = DoubleCheck.provider(Provider { ServiceWrapper(workerProvider.get()) })

        // A single CoinBalance built on the preferences. It is shared by the InApp, Game and
        // Dialogs factories and by both dependency holders below.
        loggerProvider =
            DoubleCheck.provider(
                CoinBalanceFactory(dbClientProvider)
            )

        // The InAppViewModel entry, built from the event sender, the billing wrapper and the coin
        // balance.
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

        // One PurchaseStorage for the component. The YouTube, subscription, disclaimer and
        // comparison factories use it, as do the purchase state and the dependency holders.
        timeProvider =
            DoubleCheck.provider(PurchaseStorageFactory.InstanceHolder.INSTANCE as Provider<PurchaseStorage>)

        // The YoutubeViewModel entry. It reads preferences, session data, events and purchase
        // state through their providers.
        navigatorHolder =
            YoutubeViewModelFactory(
                dbClientProvider,
                sessionRepository,
                storageProvider,
                timeProvider,
            )

        syncHolder =
            SubscriptionViewModelFactory(
                storageProvider,
                timeProvider,
                networkMonitor,
            )

        prefsHolder =
            HelpViewModelFactory(storageProvider)

        // Wraps the shared ModsRepository once. StoriesViewModelFactory and ComponentDependencies
        // both receive this wrapper.
        idGenerator =
            InstanceFactory.create(ItemRepositoryImpl(modsRepository))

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

        // A local value because only GameViewModelFactory uses it. Like linkHolder, it wraps the
        // one ModsRepository in a single instance.
        val modsSource = InstanceFactory.create(ModsSourceFactory(modsRepository))

        linkHolder =
            InstanceFactory.create(ModsStorageProvider(modsRepository))

        commandHolder =
            GameViewModelFactory(
                storageProvider,
                modsSource,
                linkHolder,
                loggerProvider,
                dbClientProvider,
            )

        // One FilesStorage for the component. It is shared by FeatureFactory, the dependency
        // holders, getSessionManager and getMainRepository.
        dispatcherProvider =
            DoubleCheck.provider(DispatcherHolder.NoArgHolder.INSTANCE as Provider<FilesStorage>)

        // The entry for InstallHost. It receives the shared ModsStorage and FilesStorage providers
        // besides the context, events and session data.
        stateHolder =
            FeatureFactory(
                contextFactory,
                storageProvider,
                sessionRepository,
                clockProvider,
                dispatcherProvider,
            )

        // A local value used only by DialogsViewModelFactory. It wraps the shared ModsRepository
        // once.
        val modsPath = InstanceFactory.create(ModsPathFactory(modsRepository))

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

        // Maps each view-model class to the provider that builds it, and DoubleCheck keeps one
        // ViewModelMapFactory for the component. The builder is sized for 21 entries, one per put.
        // Adding a view model means adding a put and raising that number.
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
                            SimpleHolder.SimpleHolder.INSTANCE as Provider<Any>,
                        )
                        .build() as MapProviderFactory<Class<out ViewModel>, ViewModel>,
                )
            )

        // One permission helper over the context. It is reused by WidgetDependencies and
        // ComponentDependencies.
        eventHolder = PermissionHelper(contextFactory)
        // Each assisted factory is built once and wrapped with InstanceFactory. Its dependency
        // holder receives providers rather than resolved objects.
        factory1 = InstanceFactory.create<UpdateViewModel.UpdateViewModelFactory>(
            HostFactory(
                ContextDependencies(
                    contextFactory,
                )
            )
        )

        // StateCombiner joins the billing wrapper and PurchaseStorage providers for the purchase
        // view-model factory. That factory is reused inside both ComponentDependencies and
        // ActivityDependencies.
        val stateCombiner = StateCombiner(networkMonitor, timeProvider)
        factory2 = InstanceFactory.create<PurchaseViewModel.PurchaseViewModelFactory>(StateProvider(stateCombiner))

        val widgetDependencies = WidgetDependencies(storageProvider, eventHolder, dbClientProvider)
        factory3 = InstanceFactory.create<StoragePermissionViewModel.StoragePermissionViewModelFactory>(WidgetFactory(widgetDependencies))
        // factory1, factory2 and factory3 are constructor arguments here, so they must already be
        // assigned. That requirement fixes the order of the steps above.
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
        // The factory registered for CategoriesViewModel.Factory in the second map.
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

        // Takes most of the same providers as ComponentDependencies, plus factory2 and factory3,
        // and backs the ModViewModel factory.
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

        // The search factory's dependency holder receives the shared SessionRepository,
        // PurchaseStorage and EventSender providers.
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

        // Combines the view-model map with a second map keyed by assisted factory class, which is
        // sized for its 7 entries. getViewModelFactory returns this single injector.
        viewModelFactory = DoubleCheck.provider(
            ViewModelStoreFactory(
                factoryProvider,
                MapProviderFactory.builder<Class<*>, Any>(7)
                    .put(CategoriesViewModel.Factory::class.java, factory4 as Provider<Any>)
                    .put(ModsListViewModel.ModsListViewModelFactory::class.java, factory5 as Provider<Any>)
                    .put(ModViewModel.Factory::class.java, factory6 as Provider<Any>)
                    .put(
                        ScreenshotViewModel.Factory::class.java,
                        factory7 as Provider<Any>,
                    )
                    .put(
                        TokenRequest.Factory2::class.java,
                        factory8 as Provider<Any>,
                    )
                    .put(
                        SearchViewModel.Factory::class.java,
                        factory9 as Provider<Any>,
                    )
                    .put(PageModel.Factory2::class.java, factory10 as Provider<Any>)
                    .build()
            ),
        )

    }

    /**
     * Runs after every property initializer declared above it. By the time the constructor
     * returns, initialize has assigned all the lateinit fields.
     */
    init {
        initialize(networkModule, initConfig)
    }

    override fun applicationInjector(): AppComponent.ApplicationInjector {
        // MelonModsApplication declares no injected members, so there is nothing to set.
        return AppComponent.ApplicationInjector { }
    }

    /**
     * Returns the same injector on every call, because viewModelFactory is a DoubleCheck provider.
     */
    override fun getViewModelFactory(): ViewModelsInjector {
        return viewModelFactory.get()
    }

    /**
     * Builds a new ModFilesRenamer on each call, but from the component's single ModsStorage,
     * ModDao2, AppPreferences and FilesStorage.
     */
    override fun getSessionManager(): ModFilesRenamer {
        return ModFilesRenamer(clockProvider.get(), modsApiProvider.get(), dbClientProvider.get(), dispatcherProvider.get())
    }

    override fun getStorage(): EventSender {
        return storageProvider.get()
    }

    /**
     * Builds a new Codec on each call, and every Codec shares the one Json instance.
     */
    override fun getCodec(): Codec {
        return Codec(jsonProvider.get())
    }

    /**
     * Builds a new MainRepository on each call over the shared ModDao2 and FilesStorage.
     */
    override fun getMainRepository(): MainRepository {
        val mainRepository =
            MainRepository(modsApiProvider.get(), dispatcherProvider.get())
        return mainRepository
    }

    /**
     * Builds a new holder on each call over the shared AppPreferences. checkNotNullFromProvides
     * throws NullPointerException only when it is given null.
     */
    override fun getMainPreferenceHolder(): MainPreferenceHolder {
        val mainPreferenceHolder =
            MainPreferenceHolder(dbClientProvider.get())
        val mainPreferenceHolder1 =
            Preconditions.checkNotNullFromProvides(mainPreferenceHolder)
        return mainPreferenceHolder1
    }

}
