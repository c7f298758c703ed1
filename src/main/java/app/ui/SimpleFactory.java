/*
 * Builds a FilesPermissionViewModel, which takes no dependencies. A new instance is made on every
 * get().
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleFactory implements Factory<FilesPermissionViewModel> {
  @Override
  public FilesPermissionViewModel get() {
    return new FilesPermissionViewModel();
  }

  /**
   * Holds one shared SimpleFactory, created when the holder class is first used. One instance is
   * enough because the factory has no state.
   */
  public static final class SimpleHolder {
    public static final SimpleFactory INSTANCE = new SimpleFactory();
  }
}
