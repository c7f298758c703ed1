/*
 * Stores isDynamicColorsEnabled as true, forces the application's dynamicColorEnabled state to
 * false, and starts the app. Once the home screen shows weapons, the state must be true again,
 * which it can only get from the stored setting.
 */
package melon.mods

import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsTest {

    @Test
    fun storedDynamicColourSettingReachesTheThemeOnStart() {
        AppHolder.getComponent().getMainPreferenceHolder().mainPreference.put(PreferenceKeys.isDynamicColorsEnabled, true)
        // Starting from false means the assertion below passes only if start-up reads the stored
        // value.
        MelonModsApplication.dynamicColorEnabled.value = false

        val app = RunningApp()
        app.waitFor("weapons")

        // MainActivity hands this value to AppTheme as its dynamicColor.
        assertTrue(MelonModsApplication.dynamicColorEnabled.value)
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The base URL is set before RunningApp builds the activity.
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
