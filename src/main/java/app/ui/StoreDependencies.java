/*
 * Holds the one EventSender provider that ServiceStoreFactory reads when creating a
 * ScreenshotViewModel. It does no work itself.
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
public final class StoreDependencies {
  public final Provider<EventSender> configProvider;

  public StoreDependencies(Provider<EventSender> configProvider) {
    this.configProvider = configProvider;
  }
}
