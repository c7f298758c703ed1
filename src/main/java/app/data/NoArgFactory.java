/*
 * Dagger factory with no dependencies that returns a new StringListState on every get() call. The
 * nested holder creates the shared factory instance the first time it is used.
 */
package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoArgFactory implements Factory {
    public static final class NoArgHolder {
        public static final NoArgFactory INSTANCE = new NoArgFactory();
    }

    @Override
    public final Object get() {
        return new StringListState();
    }
}
