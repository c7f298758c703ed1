/*
 * Supplies PromoViewModel instances for Dagger: each get() call asks the EventSender provider for
 * a value and passes it to a newly built view model, so nothing is cached here.
 */
package app.promo.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppFactory implements Factory<PromoViewModel> {
  public final Provider<EventSender> configProvider;

  public AppFactory(Provider<EventSender> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PromoViewModel get() {
    return new PromoViewModel(configProvider.get());
  }
}
