/*
 * Builds a ModsViewModel from five providers: Context, EventSender, ModsUseCase, ModsStorage and
 * FilesStorage. Each get() reads every provider again and constructs a new view model.
 */
package app.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.mods.FilesStorage;
import app.mods.ModsStorage;
import app.mods.ModsUseCase;
import analytics.EventSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFactory implements Factory<ModsViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<EventSender> configProvider;

  /**
   * Despite its name, supplies the ModsUseCase.
   */
  public final Provider<ModsUseCase> clockProvider;

  /**
   * Despite its name, supplies the ModsStorage.
   */
  public final Provider<ModsStorage> loggerProvider;

  /**
   * Despite its name, supplies the FilesStorage.
   */
  public final Provider<FilesStorage> navigatorProvider;

  public FeatureFactory(Provider<Context> contextProvider,
      Provider<EventSender> configProvider, Provider<ModsUseCase> clockProvider,
      Provider<ModsStorage> loggerProvider, Provider<FilesStorage> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ModsViewModel get() {
    // The order is context, sender, use case, mods storage, files storage, matching the
    // ModsViewModel constructor.
    return new ModsViewModel(contextProvider.get(), configProvider.get(), clockProvider.get(), loggerProvider.get(), navigatorProvider.get());
  }
}
