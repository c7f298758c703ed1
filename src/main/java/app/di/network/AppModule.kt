/*
 * Declares an empty Dagger module class with no bindings of its own.
 */
package app.di.network

import dagger.Module

@Module
class AppModule
