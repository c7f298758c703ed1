/*
 * Dagger factory for ModsUseCase. It takes the repository factory itself plus a raw preferences
 * provider, and asks both for fresh values on each get() call.
 */
package app.mods;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.CompositeFactory;
import app.preferences.AppPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DualDependencyFactory implements Factory {
    public final Provider<DataRepository> dependencyProvider;
    public final Provider<AppPreferences> secondProvider;

    public DualDependencyFactory(CompositeFactory first, Provider second) {
        // CompositeFactory is a Dagger Factory and so a Provider. The double cast reuses it as the
        // repository provider, and its ModsRepository result is cast to DataRepository in get().
        dependencyProvider = (Provider<DataRepository>) (Provider) first;
        secondProvider = second;
    }

    @Override
    public final Object get() {
        // Both values are cast when get() runs, so a provider that returns another type fails here
        // with ClassCastException.
        return new ModsUseCase((DataRepository) dependencyProvider.get(), (AppPreferences) secondProvider.get());
    }
}
