/*
 * Assisted factory for SearchViewModel: create() joins the caller's string with fresh values from
 * the three providers held in SessionDependencies, passed as ModsUseCase, PurchaseStorage, then
 * EventSender.
 */
package search.presentation;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SessionCreatorFactory implements SearchViewModel.Factory {
  public final SessionDependencies dependencies;

  public SessionCreatorFactory(SessionDependencies dependencies) {
      this.dependencies = dependencies;
  }

  @Override
  public SearchViewModel create(String argument) {
    return new SearchViewModel(argument, dependencies.settingsProvider.get(), dependencies.clockProvider.get(), dependencies.configProvider.get());
  }
}
