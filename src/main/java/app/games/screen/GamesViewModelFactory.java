/*
 * Dagger factory that builds a GamesViewModel from its one dependency, the event sender. Each
 * get() reads the provider again and returns a new view model.
 */
package app.games.screen;

import games.screen.GamesViewModel;
import analytics.EventSender;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new GamesViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GamesViewModelFactory implements Factory<GamesViewModel> {
  public final Provider<EventSender> eventSenderProvider;

  public GamesViewModelFactory(Provider<EventSender> eventSenderProvider) {
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public GamesViewModel get() {
    // A new view model is created on every call, so any sharing of GamesViewModel instances is
    // decided by the caller.
    return new GamesViewModel(eventSenderProvider.get());
  }
}
