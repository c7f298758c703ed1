/*
 * Builds a new RequestViewModel on every get() call, taking one EventSender and one ModsUseCase
 * from the two providers at that moment; the argument order, EventSender first, must match the
 * RequestViewModel constructor.
 */
package app.request.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsUseCase;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<RequestViewModel> {
  public final Provider<EventSender> configProvider;

  public final Provider<ModsUseCase> settingsProvider;

  public SessionFactory(Provider<EventSender> configProvider,
      Provider<ModsUseCase> settingsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RequestViewModel get() {
    // Provider values are requested on each call, so any reuse of instances depends on the
    // providers themselves.
    return new RequestViewModel(configProvider.get(), settingsProvider.get());
  }
}
