/*
 * Holds the thirteen providers that ActivityComponentFactory reads to build a CategoriesViewModel.
 * Compared with ActivityDependencies, it adds a PermissionChecker, Analytics, a RepositoryHolder
 * and an UpdateViewModel factory, and it has no ModsStorage. It only stores the providers and
 * never calls them.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.Analytics;
import app.mods.FilesStorage;
import app.mods.ModsUseCase;
import permission.PermissionChecker;
import app.preferences.AppPreferences;
import repository.RepositoryHolder;
import app.state.CoinBalance;
import app.state.PurchaseStorage;
import app.state.PurchaseViewModel;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComponentDependencies {
  public final Provider<Context> contextProvider;

  public final Provider<EventSender> configProvider;

  public final Provider<AppPreferences> dispatcherProvider;

  /**
   * Despite its name, supplies a PermissionChecker.
   */
  public final Provider<PermissionChecker> cacheProvider;

  public final Provider<ModsUseCase> clockProvider;

  /**
   * Supplies the app.mods Analytics type, which is separate from the EventSender in
   * configProvider.
   */
  public final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, supplies a RepositoryHolder.
   */
  public final Provider<RepositoryHolder> schedulerProvider;

  public final Provider<PurchaseStorage> preferencesProvider;

  public final Provider<CoinBalance> databaseProvider;

  public final Provider<FilesStorage> navigatorProvider;

  /**
   * Supplies an UpdateViewModel factory, the interface that HostFactory implements.
   */
  public final Provider<UpdateViewModel.UpdateViewModelFactory> hostWindowFactoryProvider;

  /**
   * Despite its name, supplies a PurchaseViewModel factory.
   */
  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> networkProvider;

  /**
   * Supplies a StoragePermissionViewModel factory, the interface that WidgetFactory implements.
   */
  public final Provider<StoragePermissionViewModel.StoragePermissionViewModelFactory> widgetFactoryProvider;

  /**
   * Parameter order matches field order. ActivityComponentFactory passes the values in a different
   * order, the one the CategoriesViewModel constructor uses.
   */
  public ComponentDependencies(Provider<Context> contextProvider,
      Provider<EventSender> configProvider, Provider<AppPreferences> dispatcherProvider,
      Provider<PermissionChecker> cacheProvider, Provider<ModsUseCase> clockProvider,
      Provider<Analytics> analyticsProvider, Provider<RepositoryHolder> schedulerProvider,
      Provider<PurchaseStorage> preferencesProvider, Provider<CoinBalance> databaseProvider,
      Provider<FilesStorage> navigatorProvider,
      Provider<UpdateViewModel.UpdateViewModelFactory> hostWindowFactoryProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> networkProvider,
      Provider<StoragePermissionViewModel.StoragePermissionViewModelFactory> widgetFactoryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.hostWindowFactoryProvider = hostWindowFactoryProvider;
    this.networkProvider = networkProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
  }
}
