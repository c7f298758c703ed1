/*
 * Holds the three providers WidgetFactory reads to create a StoragePermissionViewModel: an
 * EventSender, a PermissionChecker and AppPreferences.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import permission.PermissionChecker;
import app.preferences.AppPreferences;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDependencies {
  public final Provider<EventSender> configProvider;

  /**
   * Despite its name, supplies the PermissionChecker.
   */
  public final Provider<PermissionChecker> processorProvider;

  /**
   * Despite its name, supplies AppPreferences.
   */
  public final Provider<AppPreferences> dispatcherProvider;

  public WidgetDependencies(Provider<EventSender> configProvider,
      Provider<PermissionChecker> processorProvider,
      Provider<AppPreferences> dispatcherProvider) {
    this.configProvider = configProvider;
    this.processorProvider = processorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
}
