/*
 * Declares the application's singleton Dagger component. The five listed modules supply its
 * bindings, and the accessor methods are how other code reaches the repositories, the preference
 * holder, the view-model injector, the event sender, the file renamer and the codec.
 * AppComponentImpl implements it, and AppHolder keeps the one instance.
 */
package app.di

import android.app.Application
import app.remoteconfig.Codec
import app.di.data.ConstantsModule
import app.di.network.AppModule
import app.di.network.BindingsModule
import app.di.network.DatabaseModule
import app.di.network.NetworkModule
import app.di.viewmodel.ViewModelsInjector
import app.mods.MainPreferenceHolder
import app.mods.MainRepository
import app.mods.ModFilesRenamer
import analytics.EventSender
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        DatabaseModule::class,
        AppModule::class,
        BindingsModule::class,
        ConstantsModule::class,
        NetworkModule::class,
    ],
)
interface AppComponent {

    /**
     * Injects the members of the Application at start.
     */
    fun applicationInjector(): ApplicationInjector

    /**
     * As a fun interface it can be implemented by a lambda, which is how AppComponentImpl returns
     * an injector with an empty body.
     */
    fun interface ApplicationInjector {
        fun inject(application: Application)
    }

    fun getMainRepository(): MainRepository

    fun getMainPreferenceHolder(): MainPreferenceHolder

    fun getViewModelFactory(): ViewModelsInjector

    fun getStorage(): EventSender

    fun getSessionManager(): ModFilesRenamer

    fun getCodec(): Codec
}
