/*
 * Bundles the four providers ServiceFactory needs to create a ModsListViewModel. The id is left to
 * the caller.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsStorage;
import app.mods.ModsUseCase;
import app.state.PurchaseStorage;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceDependencies {
  public final Provider<EventSender> configProvider;

  /**
   * Despite its name, supplies the PurchaseStorage.
   */
  public final Provider<PurchaseStorage> preferencesProvider;

  /**
   * Despite its name, supplies the ModsStorage.
   */
  public final Provider<ModsStorage> loggerProvider;

  /**
   * Despite its name, supplies the ModsUseCase.
   */
  public final Provider<ModsUseCase> clockProvider;

  /**
   * The constructor order is sender, purchase storage, mods storage, use case. ServiceFactory
   * passes the values on in this same order.
   */
  public ServiceDependencies(Provider<EventSender> configProvider,
      Provider<PurchaseStorage> preferencesProvider, Provider<ModsStorage> loggerProvider,
      Provider<ModsUseCase> clockProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }
}
