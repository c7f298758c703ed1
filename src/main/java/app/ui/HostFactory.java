/*
 * Creates an UpdateViewModel from an EventQueue supplied by the caller and a Context read from
 * ContextDependencies at each call.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import app.events.EventQueue;

@DaggerGenerated
public final class HostFactory implements UpdateViewModel.UpdateViewModelFactory {
  public final ContextDependencies contextDependencies;

  public HostFactory(ContextDependencies contextDependencies) {
    this.contextDependencies = contextDependencies;
  }

  @Override
  public UpdateViewModel create(EventQueue eventBus) {
    // The context is fetched at create time, so this factory holds only the provider and never a
    // Context.
    Context context = contextDependencies.contextProvider.get();
    UpdateViewModel instance = new UpdateViewModel(context
        , eventBus
    );
    return instance;
  }
}
