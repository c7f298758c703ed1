/*
 * Holds the single EventSender provider that RequestFactory reads when creating a TokenRequest. It
 * calls nothing itself.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryDependencies {
  public final Provider<EventSender> configProvider;

  public RepositoryDependencies(Provider<EventSender> configProvider) {
    this.configProvider = configProvider;
  }
}
