/*
 * Supplies BillingManager instances for injection: each get() call pulls a Context and a MainApi
 * from the two stored providers and passes them, in that order, to a new BillingManager.
 */
package app.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.MainApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<MainApi> apiProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<MainApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * The factory itself never caches, so every call builds a fresh manager; the Singleton scope
     * is only recorded as metadata, and any reuse must come from whatever wraps this factory.
     */
    @Override
    public final Object get() {
        return new BillingManager(this.contextProvider.get(), this.apiProvider.get());
    }
}
