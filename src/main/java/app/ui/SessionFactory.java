/*
 * Builds a PageRouter whose only input is the EventSender from configProvider. Every get() call
 * creates a new router.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<PageRouter> {
  public final Provider<EventSender> configProvider;

  public SessionFactory(Provider<EventSender> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PageRouter get() {
    return new PageRouter(configProvider.get());
  }
}
