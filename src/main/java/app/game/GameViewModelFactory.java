/*
 * Dagger factory that builds a GameViewModel from five providers: the event sender, a
 * RepositoryHolder, an Analytics, the coin balance and the app preferences. Nothing is kept
 * between calls. Each get() reads every provider again and passes the values to the constructor in
 * the order the fields are declared. Whether a dependency is shared between view models depends on
 * the scope of its provider.
 */
package app.game;

import analytics.EventSender;
import app.mods.RepositoryHolder;
import app.mods.Analytics;
import app.state.CoinBalance;
import app.preferences.AppPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new GameViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModelFactory implements Factory<GameViewModel> {
  public final Provider<EventSender> eventSenderProvider;
  public final Provider<RepositoryHolder> gameInfoUseCaseProvider;
  public final Provider<Analytics> remoteInfoUseCaseProvider;
  public final Provider<CoinBalance> coinBalanceProvider;
  public final Provider<AppPreferences> mainPreferenceProvider;

  public GameViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<RepositoryHolder> gameInfoUseCaseProvider, Provider<Analytics> remoteInfoUseCaseProvider, Provider<CoinBalance> coinBalanceProvider, Provider<AppPreferences> mainPreferenceProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.gameInfoUseCaseProvider = gameInfoUseCaseProvider;
    this.remoteInfoUseCaseProvider = remoteInfoUseCaseProvider;
    this.coinBalanceProvider = coinBalanceProvider;
    this.mainPreferenceProvider = mainPreferenceProvider;
  }

  @Override
  public GameViewModel get() {
    // The argument order matches the fields: RepositoryHolder comes second and Analytics third,
    // although the field names for them do not say so.
    return new GameViewModel(eventSenderProvider.get(), gameInfoUseCaseProvider.get(), remoteInfoUseCaseProvider.get(), coinBalanceProvider.get(), mainPreferenceProvider.get());
  }
}
