/*
 * Creates a CategoriesViewModel for a given activity by combining the caller's ComponentActivity
 * with thirteen services read from ComponentDependencies at each create call.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityComponentFactory implements CategoriesViewModel.Factory {
  public final ComponentDependencies componentDependencies;

  public ActivityComponentFactory(ComponentDependencies componentDependencies) {
    this.componentDependencies = componentDependencies;
  }

  @Override
  public CategoriesViewModel create(ComponentActivity activity) {
    // The activity is second, between the context and the other services. The order must match the
    // CategoriesViewModel constructor. Field names differ from what they supply: configProvider
    // gives an EventSender and cacheProvider a PermissionChecker.
    CategoriesViewModel instance = new CategoriesViewModel(componentDependencies.contextProvider.get()
        , activity
        , componentDependencies.configProvider.get()
        , componentDependencies.dispatcherProvider.get()
        , componentDependencies.cacheProvider.get()
        , componentDependencies.clockProvider.get()
        , componentDependencies.analyticsProvider.get()
        , componentDependencies.schedulerProvider.get()
        , componentDependencies.preferencesProvider.get()
        , componentDependencies.databaseProvider.get()
        , componentDependencies.navigatorProvider.get()
        , componentDependencies.hostWindowFactoryProvider.get()
        , componentDependencies.networkProvider.get()
        , componentDependencies.widgetFactoryProvider.get()
    );
    return instance;
  }
}
