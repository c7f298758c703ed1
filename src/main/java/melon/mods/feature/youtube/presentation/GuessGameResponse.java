package melon.mods.feature.youtube.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.preferences.AppPreferences;
import app.mods.ModsUseCase;
import analytics.EventSender;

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

    public GuessGameResponse(Provider<AppPreferences> viewModelProvider, Provider<ModsUseCase> settingsProvider, Provider<EventSender> repositoryProvider) {
        this.viewModelProvider = viewModelProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the YoutubeViewModel constructor: preferences, mods use
        // case, then event sender, despite the field names.
        return new YoutubeViewModel(viewModelProvider.get(), settingsProvider.get(), repositoryProvider.get());
    }
}
