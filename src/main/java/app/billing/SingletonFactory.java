/*
 * Returns a new ReadyState on every get() call, while the stateless factory itself is shared
 * through one lazily created instance.
 */
package app.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory {

    /**
     * The JVM initializes this holder class only when INSTANCE is first read, so the shared
     * factory is created lazily and exactly once.
     */
    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new ReadyState();
    }
}
