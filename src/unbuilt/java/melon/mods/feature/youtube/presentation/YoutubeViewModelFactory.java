package melon.mods.feature.youtube.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory with no dependencies; each get() still returns a fresh YoutubeViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YoutubeViewModelFactory implements Factory {
    /**
     * Holder idiom: the shared factory is created only when InstanceHolder is first touched.
     */
    public static final class InstanceHolder {
        public static final YoutubeViewModelFactory INSTANCE = new YoutubeViewModelFactory();
    }

    @Override
    public final Object get() {
        return new YoutubeViewModel();
    }
}
