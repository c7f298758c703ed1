/*
 * Builds an IntroViewModel whose only input is an EventSender. Each get() creates a new view
 * model.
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
public final class ReporterFactory implements Factory<IntroViewModel> {
  /**
   * Named configProvider but supplies an EventSender, as in the other holders and factories here.
   */
  public final Provider<EventSender> configProvider;

  public ReporterFactory(Provider<EventSender> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public IntroViewModel get() {
    return new IntroViewModel(configProvider.get());
  }
}
