/*
 * Dagger factory for CoinBalance; its only dependency is the app preferences provider, read on
 * each get().
 */
package app.state;

import app.preferences.AppPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a CoinBalance over the preferences on every get(); the component scopes it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoinBalanceFactory implements Factory<CoinBalance> {
  public final Provider<AppPreferences> mainPreferenceProvider;

  public CoinBalanceFactory(Provider<AppPreferences> mainPreferenceProvider) {
    this.mainPreferenceProvider = mainPreferenceProvider;
  }

  @Override
  public CoinBalance get() {
    // The preferences instance comes from the provider at call time, so CoinBalance gets whatever
    // AppPreferences the component supplies then.
    return new CoinBalance(mainPreferenceProvider.get());
  }
}
