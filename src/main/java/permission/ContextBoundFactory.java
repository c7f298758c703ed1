/*
 * Dagger factory that gives PermissionChecker a Context: each get() reads the Context provider
 * again and builds a new checker, so this class never shares instances.
 */
package permission;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextBoundFactory implements Factory<PermissionChecker> {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return new PermissionChecker(contextProvider.get());
  }
}
