/*
 * Builds a MainViewModel2 from four providers: a mutable shared flow of Event values, an
 * IntentRelay, AppPreferences and a Context. Each get() reads all four providers again and passes
 * their values in constructor order.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.events.Event;
import app.preferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventFlowFactory implements Factory<MainViewModel2> {
  /**
   * Mutable shared flow of app events handed to the view model.
   */
  public final Provider<MutableSharedFlow<Event>> eventFlowProvider;

  public final Provider<IntentRelay> processorProvider;

  public final Provider<AppPreferences> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public EventFlowFactory(Provider<MutableSharedFlow<Event>> eventFlowProvider,
      Provider<IntentRelay> processorProvider,
      Provider<AppPreferences> dispatcherProvider, Provider<Context> contextProvider) {
    this.eventFlowProvider = eventFlowProvider;
    this.processorProvider = processorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel2 get() {
    // The order is flow, relay, preferences, context. It must line up with the MainViewModel2
    // constructor parameters.
    return new MainViewModel2(eventFlowProvider.get(), processorProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }
}
