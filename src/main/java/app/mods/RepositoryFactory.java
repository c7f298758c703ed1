/*
 * Dagger factory that creates a new Analytics object on each get() call, passing it the
 * DataRepository taken from the stored provider at that moment.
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
public final class RepositoryFactory implements Factory {
    public final Provider<DataRepository> dependencyProvider;

    public RepositoryFactory(Provider<DataRepository> dependency) {
        this.dependencyProvider = dependency;
    }

    @Override
    public final Object get() {
        return new Analytics(this.dependencyProvider.get());
    }
}
