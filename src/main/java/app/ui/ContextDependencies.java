/*
 * Wraps a single Context provider so that HostFactory fetches the context at each create call
 * rather than at construction.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextDependencies {
  public final Provider<Context> contextProvider;

  public ContextDependencies(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
