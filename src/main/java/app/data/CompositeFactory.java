/*
 * Builds a new ModsRepository on each request from six injected providers. The providers are only
 * stored at construction, so nothing is fetched until get() runs. Each call then asks all six
 * providers again, in field order, rather than reusing earlier values.
 */
package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsStorage;
import app.preferences.AppPreferences;
import repository.ItemStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompositeFactory implements Factory {
    public final Provider<MainApi> firstProvider;
    public final Provider<ModsStorage> secondProvider;
    public final Provider<ItemStore> thirdProvider;
    public final Provider<AppPreferences> fourthProvider;
    public final Provider<ModDao2> fifthProvider;
    public final Provider<ModDao> sixthProvider;

    public CompositeFactory(Provider<MainApi> first, Provider<ModsStorage> second, Provider<ItemStore> third, Provider<AppPreferences> fourth, Provider<ModDao2> fifth, Provider<ModDao> sixth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
    }

    @Override
    public final Object get() {
        // Arguments follow the ModsRepository constructor's parameter order. A provider that
        // throws stops the build before any repository exists.
        return new ModsRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
    }
}
