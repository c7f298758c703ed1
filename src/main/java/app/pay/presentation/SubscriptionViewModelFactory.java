/*
 * Supplies SubscriptionViewModel to Dagger from three providers passed to the constructor: the
 * event sender, the purchase storage and the purchase use case. Nothing is cached here, so each
 * get() asks each provider afresh and returns a separate view model.
 */
package app.pay.presentation;

import pay.presentation.SubscriptionViewModel;
import analytics.EventSender;
import app.state.PurchaseStorage;
import app.state.PurchaseUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new SubscriptionViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewModelFactory implements Factory<SubscriptionViewModel> {
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<PurchaseStorage> purchaseStorageProvider;
  public final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  public SubscriptionViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<PurchaseStorage> purchaseStorageProvider, Provider<PurchaseUseCase> purchaseUseCaseProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.purchaseStorageProvider = purchaseStorageProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Arguments follow the SubscriptionViewModel constructor order. If any provider throws while
    // building its instance, get() throws too and no view model is made.
    return new SubscriptionViewModel(eventSenderProvider.get(), purchaseStorageProvider.get(), purchaseUseCaseProvider.get());
  }
}
