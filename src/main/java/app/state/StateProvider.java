package app.state;

import dagger.internal.DaggerGenerated;
import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory of PurchaseViewModel: the caller gives the scope, StateCombiner the rest.
 */
@DaggerGenerated
public final class StateProvider implements PurchaseViewModel.PurchaseViewModelFactory {
  public final StateCombiner delegateFactory;

  public StateProvider(StateCombiner delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PurchaseViewModel create(CoroutineScope scope) {
    // Each create builds a new view model; nothing is cached between scopes.
    return delegateFactory.get(scope);
  }
}
