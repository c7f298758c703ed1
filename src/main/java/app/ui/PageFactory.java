/*
 * Creates a PageModel for an int id given by the caller. It adds an EventSender and a ModsUseCase,
 * both read from ScreenDependencies on every create call.
 */
package app.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PageFactory implements PageModel.Factory2 {
  public final ScreenDependencies pageDependencies;

  public PageFactory(ScreenDependencies pageDependencies) {
    this.pageDependencies = pageDependencies;
  }

  @Override
  public PageModel create(int id) {
    PageModel instance = new PageModel(id
        , pageDependencies.appConfigProvider.get()
        , pageDependencies.repositoryProvider.get()
    );
    return instance;
  }
}
