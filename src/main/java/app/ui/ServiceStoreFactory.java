/*
 * Creates a ScreenshotViewModel from a String id given by the caller and the EventSender held by
 * StoreDependencies. The sender is read again on each create call.
 */
package app.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceStoreFactory implements ScreenshotViewModel.Factory {
  public final StoreDependencies storeDependencies;

  public ServiceStoreFactory(StoreDependencies storeDependencies) {
    this.storeDependencies = storeDependencies;
  }

  @Override
  public ScreenshotViewModel create(String id) {
    ScreenshotViewModel instance = new ScreenshotViewModel(id
        , storeDependencies.configProvider.get()
    );
    return instance;
  }
}
