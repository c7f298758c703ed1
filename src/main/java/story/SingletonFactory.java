/*
 * Needs no inputs, so one shared factory lives in InstanceHolder, yet its get() still builds a new
 * StoryRepositoryImpl on every call.
 */
package story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<StoryRepositoryImpl> {
  @Override
  public StoryRepositoryImpl get() {
    return new StoryRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
