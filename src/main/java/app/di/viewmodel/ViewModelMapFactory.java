/*
 * Builds a ViewModelFactory from a map that links each ViewModel class to a provider of that view
 * model. The map is read from the injected map provider on every get() call.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ViewModelMapFactory(
      MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapProvider) {
    // A MapProviderFactory is accepted here and stored as a plain Provider of the map, which is
    // all get() needs.
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call builds a new ViewModelFactory; this class keeps no instance between calls.
    return new ViewModelFactory(mapProvider.get());
  }
}
