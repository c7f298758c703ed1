/*
 * Declares an empty Dagger module interface, so it adds no bindings.
 */
package app.di.network

import dagger.Module

@Module
interface BindingsModule
