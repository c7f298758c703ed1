package app.di

import android.app.Application
import app.config.AppConfig
import app.di.network.DatabaseModule
import app.di.network.NetworkModule
import app.di.viewmodel.ViewModelsInjector
import dagger.internal.Preconditions

/**
 * application and initConfig have to be assigned before getComponent is first called, otherwise
 * the lazy block throws.
 */
object AppHolder {

    @JvmField
    var application: Application? = null

    @JvmField
    var initConfig: AppConfig? = null

    @JvmField
    val lazyComponent = lazy {
        // If this throws, the lazy stays uninitialized and the next access tries again.
        val app = application ?: throw IllegalStateException(
            "Make sure you've called App.init on application start."
        )
        val config = initConfig ?: throw IllegalStateException(
            "Make sure you've called App.init on application start."
        )
        // Both values are already non-null at this point, so these checks cannot fail.
        Preconditions.checkNotNull(app)
        Preconditions.checkNotNull(config)
        AppComponentImpl(DatabaseModule(), NetworkModule(), app, config)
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
