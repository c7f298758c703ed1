/*
 * Builds a new AddModViewModel on every get() call. It asks both providers for their values at
 * that moment, so nothing is cached here and each view model gets whatever the providers return
 * then.
 */
package m1;

import analytics.EventSender;
import app.mods.ModsUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DualProviderFactory implements Factory {
    public final Provider<EventSender> eventSenderProvider;
    /**
     * Despite its name, it supplies the ModsUseCase passed as the view model's second argument.
     */
    public final Provider<ModsUseCase> clientProvider;

    public DualProviderFactory(Provider<EventSender> eventSenderProvider, Provider<ModsUseCase> clientProvider) {
        this.eventSenderProvider = eventSenderProvider;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AddModViewModel(this.eventSenderProvider.get(), this.clientProvider.get());
    }
}
