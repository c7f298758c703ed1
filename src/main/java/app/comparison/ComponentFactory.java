package app.comparison;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsUseCase;
import analytics.EventSender;
import app.state.PurchaseStorage;

/**
 * Dagger factory that builds a new FavoriteViewModel on every get() call from three providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComponentFactory implements Factory {
    public final Provider<ModsUseCase> settingsProvider;
    public final Provider<EventSender> repositoryProvider;
    public final Provider<PurchaseStorage> dataSourceProvider;

    public ComponentFactory(Provider<ModsUseCase> settingsProvider, Provider<EventSender> repositoryProvider, Provider<PurchaseStorage> dataSourceProvider) {
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // Provider order must match the FavoriteViewModel constructor: mods use case, event sender,
        // then purchase storage.
        return new FavoriteViewModel(settingsProvider.get(), repositoryProvider.get(), dataSourceProvider.get());
    }
}
