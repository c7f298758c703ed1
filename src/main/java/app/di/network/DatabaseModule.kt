/*
 * Empty Dagger module class, included by NetworkModule and passed to several factories.
 */
package app.di.network

import dagger.Module

@Module
class DatabaseModule
