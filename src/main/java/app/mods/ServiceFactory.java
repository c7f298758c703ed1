/*
 * Dagger factory that creates a new RepositoryHolder on each get() call. It takes the
 * DataRepository from its provider per call, so nothing is cached here.
 */
package app.mods;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory {
    public final Provider<DataRepository> dependencyProvider;

    public ServiceFactory(Provider<DataRepository> dependency) {
        this.dependencyProvider = dependency;
    }

    @Override
    public final Object get() {
        return new RepositoryHolder(this.dependencyProvider.get());
    }
}
