/*
 * Builds a MainViewModel from an IntentRelay and AppPreferences, reading both providers on each
 * get() call.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.preferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessorFactory implements Factory<MainViewModel> {
  public final Provider<IntentRelay> processorProvider;

  public final Provider<AppPreferences> dispatcherProvider;

  public ProcessorFactory(Provider<IntentRelay> processorProvider,
      Provider<AppPreferences> dispatcherProvider) {
    this.processorProvider = processorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // The relay comes first and the preferences second. EventFlowFactory takes the same two inputs
    // for MainViewModel2, plus an event flow and a context.
    return new MainViewModel(processorProvider.get(), dispatcherProvider.get());
  }
}
