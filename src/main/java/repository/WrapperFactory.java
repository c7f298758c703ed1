/*
 * Creates a new RepositoryHolder on each get() call around whatever DataRepository the provider
 * returns at that moment; the class keeps no state besides the provider.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.DataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class WrapperFactory implements Factory<RepositoryHolder> {
  public final Provider<DataRepository> sourceProvider;

  public WrapperFactory(Provider<DataRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RepositoryHolder get() {
    return new RepositoryHolder(sourceProvider.get());
  }
}
