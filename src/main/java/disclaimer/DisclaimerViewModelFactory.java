/*
 * Dagger factory that builds a DisclaimerViewModel from three providers. Each get() asks every
 * provider for an instance, in constructor order (event sender, purchase storage, preferences),
 * and hands the three to a new view model, so nothing is kept between calls.
 */
package disclaimer;

import analytics.EventSender;
import app.state.PurchaseStorage;
import app.preferences.AppPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new DisclaimerViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerViewModelFactory implements Factory<DisclaimerViewModel> {
  /**
   * The providers are stored unresolved, so each dependency is looked up only when get() runs, not
   * when the factory is built.
   */
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<PurchaseStorage> purchaseStorageProvider;
  public final Provider<AppPreferences> mainPreferenceProvider;

  public DisclaimerViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<PurchaseStorage> purchaseStorageProvider, Provider<AppPreferences> mainPreferenceProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.purchaseStorageProvider = purchaseStorageProvider;
    this.mainPreferenceProvider = mainPreferenceProvider;
  }

  @Override
  public DisclaimerViewModel get() {
    return new DisclaimerViewModel(eventSenderProvider.get(), purchaseStorageProvider.get(), mainPreferenceProvider.get());
  }
}
