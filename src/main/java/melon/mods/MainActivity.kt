/*
 * Hosts the whole Compose UI in one activity and forwards both the launch intent and later intents
 * to the main view model's deep-link handler. It locks portrait, draws edge to edge, and builds
 * the navigation host from the config the application stored in AppHolder. The theme comes from
 * the application's shared Compose state, so changing that state recomposes the tree.
 */
package melon.mods

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import app.di.AppHolder
import app.ui.MainViewModel
import app.ui.theme.AppTheme
import melon.mods.core.data.preferences.DarkModeSetting
import timber.log.Timber

class MainActivity : ComponentActivity() {

    /**
     * The factory comes from AppHolder, so AppHolder must be set up before this property is first
     * read.
     */
    val viewModel: MainViewModel by viewModels {
        AppHolder.getViewModelFactory().viewModelFactory
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")

        // tryEmit does not suspend, so onCreate is not held up, and its boolean result is ignored.
        viewModel.deepLinksHandler.intents.tryEmit(intent)

        // Portrait is not requested on API 26 alone, and every other version gets it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // This fails fast with IllegalStateException when the application has not initialised
        // AppHolder.
        val appConfig = AppHolder.initConfig?.appConfig
            ?: error("Make sure you've called App.init on application start.")
        setTheme(appConfig.theme)

        setContent {
            val darkModeSetting = remember { MelonModsApplication.darkModeSetting }
            val dynamicEnabled by MelonModsApplication.dynamicColorEnabled

            AppTheme(
                when (darkModeSetting.value) {
                    DarkModeSetting.LIGHT -> false
                    DarkModeSetting.DARK -> true
                    DarkModeSetting.SYSTEM -> isSystemInDarkTheme()
                },
                dynamicEnabled,
            ) {
                Surface {
                    appConfig.navHost(AppFlags.RootNavigation.graph)
                }
            }
        }


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent")

        viewModel.deepLinksHandler.intents.tryEmit(intent)
    }


    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            Timber.d("onActivityFinish")
        }
    }
}
