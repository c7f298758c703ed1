/*
 * Splits PurchaseViewModel's construction between Dagger and the caller: the two injected
 * providers are stored here, and StateProvider forwards create(scope) to get(scope), which adds
 * the caller's coroutine scope.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the injected dependencies of PurchaseViewModel; the coroutine scope is given per call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateCombiner {
  public final Provider<PurchaseUseCase> purchaseUseCaseProvider;
  public final Provider<PurchaseStorage> purchaseStorageProvider;

  public StateCombiner(Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<PurchaseStorage> purchaseStorageProvider) {
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.purchaseStorageProvider = purchaseStorageProvider;
  }

  public PurchaseViewModel get(CoroutineScope coroutineScope) {
    // The scope comes first, matching the constructor; the use case and storage are resolved anew
    // on each call.
    return new PurchaseViewModel(coroutineScope, purchaseUseCaseProvider.get(),
        purchaseStorageProvider.get());
  }
}
