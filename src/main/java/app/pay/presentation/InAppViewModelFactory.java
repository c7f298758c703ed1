/*
 * Dagger-generated wiring for the in-app view model: the component hands in the providers once, at
 * construction, and instances are resolved only when get() runs. Whether the view model shares its
 * dependencies with others therefore depends on how each provider is scoped, not on this class.
 */
package app.pay.presentation;

import pay.presentation.InAppViewModel;
import analytics.EventSender;
import app.state.PurchaseUseCase;
import app.state.CoinBalance;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new InAppViewModel on every get() from the event sender, purchase use case and coin balance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppViewModelFactory implements Factory<InAppViewModel> {
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<PurchaseUseCase> purchaseUseCaseProvider;
  public final Provider<CoinBalance> coinBalanceProvider;

  public InAppViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<PurchaseUseCase> purchaseUseCaseProvider, Provider<CoinBalance> coinBalanceProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.coinBalanceProvider = coinBalanceProvider;
  }

  @Override
  public InAppViewModel get() {
    // Provider order must match the InAppViewModel constructor: event sender, purchase use case,
    // coin balance. Each provider is asked again on every call.
    return new InAppViewModel(eventSenderProvider.get(), purchaseUseCaseProvider.get(), coinBalanceProvider.get());
  }
}
