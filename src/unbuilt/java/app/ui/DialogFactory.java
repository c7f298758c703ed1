package app.ui;

import dagger.internal.DaggerGenerated;

/**
 * Assisted factory for AdViewModel; id and hasPremium come from the caller, ten dependencies from
 * ActivityDependencies.
 */
@DaggerGenerated
public final class DialogFactory implements AdViewModel.ModViewModelFactory {
  public final ActivityDependencies activityDependencies;

  public DialogFactory(ActivityDependencies activityDependencies) {
    this.activityDependencies = activityDependencies;
  }

  @Override
  public AdViewModel create(int id, boolean hasPremium) {
    // Caller arguments come first; the remaining order must match the AdViewModel constructor
    // exactly.
    AdViewModel instance = new AdViewModel(id
        , hasPremium
        , activityDependencies.contextProvider.get()
        , activityDependencies.networkProvider.get()
        , activityDependencies.configProvider.get()
        , activityDependencies.dispatcherProvider.get()
        , activityDependencies.clockProvider.get()
        , activityDependencies.preferencesProvider.get()
        , activityDependencies.loggerProvider.get()
        , activityDependencies.navigatorProvider.get()
        , activityDependencies.databaseProvider.get()
        , activityDependencies.widgetFactoryProvider.get()
    );
    return instance;
  }
}
