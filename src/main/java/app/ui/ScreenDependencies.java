/*
 * Holds the two providers PageFactory reads when creating a PageModel. Despite their names,
 * appConfigProvider supplies an EventSender and repositoryProvider a ModsUseCase.
 */
package app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.ModsUseCase;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenDependencies {
  public final Provider<EventSender> appConfigProvider;

  public final Provider<ModsUseCase> repositoryProvider;

  public ScreenDependencies(Provider<EventSender> appConfigProvider,
      Provider<ModsUseCase> repositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
