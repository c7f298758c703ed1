/*
 * Keeps the single AppComponent for the process. init stores the Application and the AppModule,
 * and the first getComponent builds AppComponentImpl from them through a synchronized lazy,
 * returning that same instance afterwards. Calling getComponent before init throws
 * IllegalStateException. A lazy whose initializer throws caches nothing, so a later call made
 * after init still succeeds. Once the component is built, later init calls no longer change it.
 */
package app.di

import android.app.Application
import app.config.AppModule
import app.di.network.DatabaseModule
import app.di.network.NetworkModule
import app.di.viewmodel.ViewModelsInjector
import dagger.internal.Preconditions

object AppHolder {

    @JvmField
    var application: Application? = null

    @JvmField
    var initConfig: AppModule? = null

    @JvmField
    val lazyComponent = lazy {
        val app = application ?: throw IllegalStateException(
            "Make sure you've called App.init on application start."
        )
        val config = initConfig ?: throw IllegalStateException(
            "Make sure you've called App.init on application start."
        )
        Preconditions.checkNotNull(app)
        Preconditions.checkNotNull(config)
        AppComponentImpl(DatabaseModule(), NetworkModule(), app, config)
    }

    /**
     * Called from the Application's onCreate, before anything asks for the component.
     */
    @JvmStatic
    fun init(application: Application, initConfig: AppModule) {
        this.application = application
        this.initConfig = initConfig
    }

    @JvmStatic
    fun getComponent(): AppComponent {
        return lazyComponent.value
    }

    @JvmStatic
    fun getViewModelFactory(): ViewModelsInjector {
        return getComponent().getViewModelFactory()
    }
}
