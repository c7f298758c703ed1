/*
 * Supplies YoutubeViewModel instances for Dagger injection by resolving its four providers in
 * get() and passing the results straight to the constructor. The factory keeps no view model
 * field, and each get() calls every provider exactly once.
 */
package melon.mods.feature.youtube.presentation;

import app.preferences.AppPreferences;
import app.mods.ModsUseCase;
import app.state.PurchaseStorage;
import analytics.EventSender;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new YoutubeViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YoutubeViewModelFactory implements Factory<YoutubeViewModel> {
  /**
   * Yields the preferences object that becomes the first constructor argument.
   */
  public final Provider<AppPreferences> mainPreferenceProvider;
  public final Provider<ModsUseCase> useCaseProvider;
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<PurchaseStorage> purchaseStorageProvider;

  public YoutubeViewModelFactory(Provider<AppPreferences> mainPreferenceProvider, Provider<ModsUseCase> useCaseProvider, Provider<EventSender> eventSenderProvider, Provider<PurchaseStorage> purchaseStorageProvider) {
    this.mainPreferenceProvider = mainPreferenceProvider;
    this.useCaseProvider = useCaseProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.purchaseStorageProvider = purchaseStorageProvider;
  }

  @Override
  public YoutubeViewModel get() {
    // Java evaluates arguments left to right, so the preferences are obtained first and the
    // purchase storage last.
    return new YoutubeViewModel(mainPreferenceProvider.get(), useCaseProvider.get(), eventSenderProvider.get(), purchaseStorageProvider.get());
  }
}
