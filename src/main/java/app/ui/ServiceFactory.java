/*
 * Creates a ModsListViewModel for a String id given by the caller, adding four services read from
 * ServiceDependencies at each call.
 */
package app.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceFactory implements ModsListViewModel.ModsListViewModelFactory {
  public final ServiceDependencies serviceDependencies;

  public ServiceFactory(ServiceDependencies serviceDependencies) {
    this.serviceDependencies = serviceDependencies;
  }

  @Override
  public ModsListViewModel create(String id) {
    // The id comes first, then the EventSender, PurchaseStorage, ModsStorage and ModsUseCase,
    // matching the ModsListViewModel constructor.
    ModsListViewModel instance = new ModsListViewModel(id
        , serviceDependencies.configProvider.get()
        , serviceDependencies.preferencesProvider.get()
        , serviceDependencies.loggerProvider.get()
        , serviceDependencies.clockProvider.get()
    );
    return instance;
  }
}
