package app.ui;

import dagger.internal.DaggerGenerated;

/**
 * Assisted factory for ModViewModel; id and hasPremium come from the caller, ten dependencies from
 * ActivityDependencies.
 */
@DaggerGenerated
public final class DialogFactory implements ModViewModel.Factory {
  public final ActivityDependencies activityDependencies;

  public DialogFactory(ActivityDependencies activityDependencies) {
    this.activityDependencies = activityDependencies;
  }

  @Override
  public ModViewModel create(int id, boolean hasPremium) {
    // Caller arguments come first; the remaining order must match the ModViewModel constructor
    // exactly.
    ModViewModel instance = new ModViewModel(id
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
