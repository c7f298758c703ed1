/*
 * Groups the ten providers a ModViewModel needs besides its id and premium flag, so DialogFactory
 * holds one object instead of ten. That factory reads the public final fields directly, and
 * nothing here builds a value.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.FilesStorage;
import app.mods.ModsStorage;
import app.mods.ModsUseCase;
import app.preferences.AppPreferences;
import app.state.CoinBalance;
import app.state.PurchaseStorage;
import app.state.PurchaseViewModel;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDependencies {
  public final Provider<Context> contextProvider;

  /**
   * Despite its name, supplies a PurchaseViewModel factory.
   */
  public final Provider<PurchaseViewModel.PurchaseViewModelFactory> networkProvider;

  /**
   * Supplies the EventSender. The same name is used this way in every dependency holder here.
   */
  public final Provider<EventSender> configProvider;

  public final Provider<AppPreferences> dispatcherProvider;

  public final Provider<ModsUseCase> clockProvider;

  public final Provider<PurchaseStorage> preferencesProvider;

  public final Provider<ModsStorage> loggerProvider;

  public final Provider<FilesStorage> navigatorProvider;

  public final Provider<CoinBalance> databaseProvider;

  /**
   * Supplies a StoragePermissionViewModel factory, the interface that WidgetFactory implements.
   */
  public final Provider<StoragePermissionViewModel.StoragePermissionViewModelFactory> widgetFactoryProvider;

  /**
   * Stores the providers without calling them. Each one is invoked only when DialogFactory.create
   * builds a ModViewModel.
   */
  public ActivityDependencies(Provider<Context> contextProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> networkProvider,
      Provider<EventSender> configProvider, Provider<AppPreferences> dispatcherProvider,
      Provider<ModsUseCase> clockProvider, Provider<PurchaseStorage> preferencesProvider,
      Provider<ModsStorage> loggerProvider, Provider<FilesStorage> navigatorProvider,
      Provider<CoinBalance> databaseProvider,
      Provider<StoragePermissionViewModel.StoragePermissionViewModelFactory> widgetFactoryProvider) {
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
  }
}
