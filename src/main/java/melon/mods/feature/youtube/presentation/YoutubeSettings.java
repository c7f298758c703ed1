/*
 * Dagger factory for YoutubeScreenViewModel, which takes no arguments, so one shared INSTANCE
 * serves all callers.
 */
package melon.mods.feature.youtube.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory with no dependencies; each get() still returns a fresh YoutubeScreenViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YoutubeSettings implements Factory {
    /**
     * The JVM loads this nested holder only on first use, so INSTANCE is created lazily.
     */
    public static final class InstanceHolder {
        public static final YoutubeSettings INSTANCE = new YoutubeSettings();
    }

    @Override
    public final Object get() {
        return new YoutubeScreenViewModel();
    }
}
