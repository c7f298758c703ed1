/*
 * Holds the shared ViewModelFactory and hands out assisted factory objects, fetched by class from
 * an injected provider map.
 */
package app.di.viewmodel

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelsInjector @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    private val factories: Map<Class<out Any>, @JvmSuppressWildcards Provider<Any>>,
) {
    /**
     * Lookup is by exact class, and a missing binding throws; the cast is unchecked, so a
     * mismatched binding fails in the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> assistedViewModelFactory(factoryClass: Class<T>): T {
        val factory = factories[factoryClass]
        if (factory == null) {
            throw IllegalArgumentException("Binding for $factoryClass not found.")
        }
        return factory.get() as T
    }
}
