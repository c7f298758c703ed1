/*
 * Holds the three providers that SessionCreatorFactory reads each time it creates a
 * SearchViewModel. It only stores them, and no value is fetched until create() runs.
 */
package search.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsUseCase;
import app.state.PurchaseStorage;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SessionDependencies {
  public final Provider<ModsUseCase> settingsProvider;

  // Supplies the PurchaseStorage, the second SearchViewModel argument after the string.
  public final Provider<PurchaseStorage> clockProvider;

  public final Provider<EventSender> configProvider;

  public SessionDependencies(Provider<ModsUseCase> settingsProvider,
      Provider<PurchaseStorage> clockProvider, Provider<EventSender> configProvider) {
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }
}
