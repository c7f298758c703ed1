/*
 * Dagger factory with no dependencies that returns a new ModsStateHolder on every get() call, so
 * no state is shared between callers through it.
 */
package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoArgProviderFactory implements Factory {
    /**
     * The holder class lets the JVM create INSTANCE once, on first use of NoArgProviderHolder.
     */
    public static final class NoArgProviderHolder {
        public static final NoArgProviderFactory INSTANCE = new NoArgProviderFactory();
    }

    @Override
    public final Object get() {
        return new ModsStateHolder();
    }
}
