/*
 * Creates a StoragePermissionViewModel by combining three services from WidgetDependencies with a
 * Context, an EventQueue and an analytics screen name given by the caller.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import app.events.EventQueue;

@DaggerGenerated
public final class WidgetFactory implements StoragePermissionViewModel.StoragePermissionViewModelFactory {
  public final WidgetDependencies widgetDependencies;

  public WidgetFactory(WidgetDependencies widgetDependencies) {
    this.widgetDependencies = widgetDependencies;
  }

  @Override
  public StoragePermissionViewModel create(Context context,
      EventQueue eventBus, String analyticsScreenName) {
    // Unlike the other assisted factories here, the injected services come first and the caller's
    // arguments last. This matches the constructor order.
    StoragePermissionViewModel instance = new StoragePermissionViewModel(
        widgetDependencies.configProvider.get()
        , widgetDependencies.processorProvider.get()
        , widgetDependencies.dispatcherProvider.get()
        , context
        , eventBus
        , analyticsScreenName
    );
    return instance;
  }
}
