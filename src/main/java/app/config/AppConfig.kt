package app.config

import androidx.annotation.StyleRes
import melon.mods.R

/**
 * Start-up configuration of the app, handed to [AppModule] by the Application.
 *
 * @property theme Activity theme set before the content is drawn.
 */
data class AppConfig(
    @StyleRes val theme: Int = R.style.Theme_MelonMods,
) {
    companion object {
        val Default = AppConfig()

        /**
         * Release builds leave out the debug tools.
         */
        const val isRelease = BuildFlags.IS_RELEASE
    }
}
