/*
 * Starts app-wide services when the process starts. It connects the Tenjin SDK, builds an
 * AppModule from the default config, stores it in AppHolder and runs injection, then starts CAS
 * mediation if the ads flag is set. The companion holds process-wide state that MainActivity reads
 * for theming.
 */
package melon.mods

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.tenjin.android.TenjinSDK
import app.di.AppHolder
import app.config.AppConfig
import app.config.AppModule
import kotlinx.coroutines.flow.MutableStateFlow
import melon.mods.core.data.preferences.DarkModeSetting

class MelonModsApplication : Application() {
	
	/**
	 * This state is process-wide, the two mutableStateOf values recompose their Compose readers on
	 * change, and adsReadyFlow starts false.
	 */
	companion object {
		//  Whether to use material you colors if available
		val dynamicColorEnabled = mutableStateOf(false)
		val darkModeSetting = mutableStateOf(DarkModeSetting.SYSTEM)
		val adsReadyFlow = MutableStateFlow(false)
	}
	
	override fun onCreate() {
		super.onCreate()
		
		// Tenjin
		val tenjinSDK = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY")
		tenjinSDK.setAppStore(TenjinSDK.AppStoreType.googleplay)
		tenjinSDK.connect()
		
		// The module must be stored before any activity starts, because MainActivity throws when
		// AppHolder has no config.
		val newConfig = AppConfig.Default.run { AppModule(copy()) }
		
		// Store application and appConfig for later use in activities
		AppHolder.init(this, newConfig)
		
		// Perform initial injection for App
		AppHolder.getComponent().applicationInjector().inject(this)
		
		if (AppFlags.AdsConfig.isAdsEnabled) {
			createAdManager()
			CAS.settings.debugMode = !AppFlags.AdsConfig.testMode
		}
	}
	
	fun createAdManager(): MediationManager {
		return CAS.buildManager()
				.withCasId("YOUR_CAS_ID")
				.withCompletionListener(AppFlags.AdCompletionListener())
				.withAdTypes(AdType.Interstitial, AdType.Rewarded, AdType.Banner)
				.withTestAdMode(!AppFlags.AdsConfig.testMode)
				.initialize(this)
	}
	
	
}
