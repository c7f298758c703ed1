/*
 * Dagger factory that builds a DialogsViewModel from four providers: the event sender, the dialogs
 * use case, the app preferences and the coin balance. It caches nothing. Each get() asks every
 * provider for a value at that moment and passes the values to the constructor in that order.
 * Whether two view models share a dependency depends on how its provider is scoped.
 */
package app.dialogs;

import analytics.EventSender;
import app.mods.DialogsUseCase;
import app.preferences.AppPreferences;
import app.state.CoinBalance;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new DialogsViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogsViewModelFactory implements Factory<DialogsViewModel> {
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<DialogsUseCase> dialogsUseCaseProvider;
  public final Provider<AppPreferences> mainPreferenceProvider;
  public final Provider<CoinBalance> coinBalanceProvider;

  public DialogsViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<DialogsUseCase> dialogsUseCaseProvider, Provider<AppPreferences> mainPreferenceProvider, Provider<CoinBalance> coinBalanceProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.dialogsUseCaseProvider = dialogsUseCaseProvider;
    this.mainPreferenceProvider = mainPreferenceProvider;
    this.coinBalanceProvider = coinBalanceProvider;
  }

  @Override
  public DialogsViewModel get() {
    // A provider that builds a new object on each call gives this view model its own instance. A
    // scoped provider hands every view model the same one.
    return new DialogsViewModel(eventSenderProvider.get(), dialogsUseCaseProvider.get(), mainPreferenceProvider.get(), coinBalanceProvider.get());
  }
}
