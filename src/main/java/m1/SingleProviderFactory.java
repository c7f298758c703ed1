/*
 * Creates a fresh SuccessViewModel on each get() call, with the EventSender supplied by its
 * provider at that moment. Nothing is stored between calls.
 */
package m1;

import analytics.EventSender;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SingleProviderFactory implements Factory {
    public final Provider<EventSender> eventSenderProvider;

    public SingleProviderFactory(Provider<EventSender> eventSenderProvider) {
        this.eventSenderProvider = eventSenderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Both the view model and the sender lookup happen per call.
        return new SuccessViewModel(this.eventSenderProvider.get());
    }
}
