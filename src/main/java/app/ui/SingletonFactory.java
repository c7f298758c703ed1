/*
 * Builds a new IntentRelay on each get(). The Singleton scope metadata records the binding's
 * scope, but this class caches nothing.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<IntentRelay> {
  @Override
  public IntentRelay get() {
    return new IntentRelay();
  }

  /**
   * The factory is stateless, so one shared instance, created on first use of the holder, is
   * enough.
   */
  public static final class SingletonHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
