package melon.mods.feature.youtube.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.preferences.AppPreferences;
import app.mods.ModsUseCase;
import analytics.EventSender;
import app.state.PurchaseStorage;

/**
 * Dagger factory that builds a new YoutubeViewModel on every get() call, so no instance is
 * cached here.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GuessGameResponse implements Factory {
    public final Provider<AppPreferences> viewModelProvider;
    public final Provider<ModsUseCase> settingsProvider;
    public final Provider<EventSender> repositoryProvider;
    public final Provider<PurchaseStorage> purchaseStorageProvider;

    public GuessGameResponse(Provider<AppPreferences> viewModelProvider, Provider<ModsUseCase> settingsProvider, Provider<EventSender> repositoryProvider, Provider<PurchaseStorage> purchaseStorageProvider) {
        this.viewModelProvider = viewModelProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.purchaseStorageProvider = purchaseStorageProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the YoutubeViewModel constructor: preferences, mods use
        // case, event sender, then purchase state, despite the field names.
        return new YoutubeViewModel(viewModelProvider.get(), settingsProvider.get(), repositoryProvider.get(), purchaseStorageProvider.get());
    }
}
