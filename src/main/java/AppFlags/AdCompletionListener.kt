/*
 * Handles the ad SDK's initialization callback by logging whether it succeeded and flagging ads as
 * ready app-wide.
 */
package AppFlags

import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import melon.mods.MelonModsApplication
import timber.log.Timber

class AdCompletionListener : InitializationListener {

    override fun onCASInitialized(config: InitialConfiguration) {
        val successful = config.error == null
        Timber.d("CompletionListener successful=$successful; error=${config.error}")
        config.manager
        // The flag is set even when config.error is non-null, so it means initialization finished,
        // not that it succeeded.
        MelonModsApplication.adsReadyFlow.value = true
    }
}
