/*
 * Builds a ViewModelsInjector from two inputs: a ViewModelFactory taken from storeProvider and a
 * map from classes to object providers. Both providers are read on each get(), so every call
 * yields a new injector.
 */
package app.di.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelStoreFactory implements Factory<ViewModelsInjector> {
  public final Provider<ViewModelFactory> storeProvider;

  public final Provider<Map<Class<?>, Provider<Object>>> classMapProvider;

  public ViewModelStoreFactory(Provider<ViewModelFactory> storeProvider,
      Provider<Map<Class<?>, Provider<Object>>> classMapProvider) {
    this.storeProvider = storeProvider;
    this.classMapProvider = classMapProvider;
  }

  @Override
  public ViewModelsInjector get() {
    // The factory goes first and the class map second, in the order the ViewModelsInjector
    // constructor expects.
    return new ViewModelsInjector(storeProvider.get(), classMapProvider.get());
  }
}
