/*
 * Dagger factory that resolves the single EventSender provider on each get() and passes it to a
 * new HelpViewModel, so no view model is kept between calls.
 */
package help;

import analytics.EventSender;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new HelpViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpViewModelFactory implements Factory<HelpViewModel> {
  public final Provider<EventSender> eventSenderProvider;

  public HelpViewModelFactory(Provider<EventSender> eventSenderProvider) {
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public HelpViewModel get() {
    return new HelpViewModel(eventSenderProvider.get());
  }
}
